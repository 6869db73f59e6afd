/*
 * Dialog listener holding the SettingActivity it writes to; it stores one preference, then redraws
 * that screen.
 */
package com.elvetra.english.vocabulary;

import android.content.DialogInterface;

import com.elvetra.english.vocabulary.prefs.PrefsStore;

/**
 * Times-a-day choice: stores it (1-based) and closes the dialog.
 */
class ChooseItemDialogListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	ChooseItemDialogListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the 0-based row index, so the first row stores 1 time a day and the third
		// stores 3.
		PrefsStore.setTimeInDay(activity, which + 1);
		activity.refreshSettings();
		dialog.dismiss();
	}
}
