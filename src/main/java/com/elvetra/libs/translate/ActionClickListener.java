/*
 * Click handler that forwards every click to the activity's copyToClipboard and ignores which view
 * was clicked.
 */
package com.elvetra.libs.translate;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

	final TranslateActivityV2 activity;
	
	ActionClickListener(TranslateActivityV2 activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.copyToClipboard();
	}
	
}
