package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Opens the dialog of the reminder days.
 */
class SettingsSaveListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingsSaveListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDateRemindDialog();
	}
}
