/*
 * Click handler that switches the popup dictionary to its search frame, then focuses the search
 * field and opens the soft keyboard for it, in that order.
 */
package com.elvetra.libs.translate;

import android.view.View;

import com.elvetra.libs.dialog.AppHelper;

class FocusInputClickListener implements View.OnClickListener {

	final PopupDictionaryActivity activity;
	
	FocusInputClickListener(PopupDictionaryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showSearchFrame();
		activity.searchEdit.requestFocus();
		AppHelper.showKeyboard(activity, activity.searchEdit);
	}
	
}
