/*
 * Click handler that empties the popup dictionary's search field by setting its text to the empty
 * string.
 */
package com.elvetra.libs.translate;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {

	final PopupDictionaryActivity activity;
	
	ClearTextClickListener(PopupDictionaryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}

}
