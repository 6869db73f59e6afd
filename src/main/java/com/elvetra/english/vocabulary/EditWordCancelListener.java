package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Cancel button of the word editor: leaves without saving.
 */
class EditWordCancelListener implements View.OnClickListener {
	final EditWordActivity activity;

	EditWordCancelListener(EditWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
