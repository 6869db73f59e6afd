package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Back button of the settings screen: closes it (finish schedules the reminder).
 */
class CloseSettingsListener implements View.OnClickListener {
	final SettingActivity activity;

	CloseSettingsListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
