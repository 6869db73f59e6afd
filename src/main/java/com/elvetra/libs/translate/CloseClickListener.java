/*
 * Click handler that finishes the popup dictionary activity without setting a result code of its
 * own.
 */
package com.elvetra.libs.translate;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    
	final PopupDictionaryActivity activity;
	
	CloseClickListener(PopupDictionaryActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v) {
    	activity.finish();
    }
}
