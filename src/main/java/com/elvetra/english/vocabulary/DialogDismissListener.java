package com.elvetra.english.vocabulary;

import android.content.DialogInterface;

/**
 * Closes the days dialog and shows the chosen days.
 */
class DialogDismissListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	DialogDismissListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshSettings();
	}
}
