package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Opens the picker for the reminders' start time.
 */
class TimeStartClickListener implements View.OnClickListener {
	final SettingActivity activity;

	TimeStartClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTimePicker(1);
	}
}
