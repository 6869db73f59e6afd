/*
 * Click handler that speaks the activity's current word through PopupDictionaryActivity's static
 * speak method.
 */
package com.elvetra.libs.translate;

import android.view.View;

class WordClickListener implements View.OnClickListener {
	
	final PopupDictionaryActivity activity;
	
	WordClickListener(PopupDictionaryActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v) {
        PopupDictionaryActivity.speak(activity.word);
    }
}
