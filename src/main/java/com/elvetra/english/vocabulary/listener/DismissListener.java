/*
 * Dismisses the dialog it is attached to when its button is clicked; WordItemView uses it for the
 * OK button of the not-supported dialog.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.DialogInterface;

/**
 * dismiss dialog
 */
class DismissListener implements DialogInterface.OnClickListener {

	final WordItemView item;

	DismissListener(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
