package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Opens the picker for the reminders' end time.
 */
class TimeEndClickListener implements View.OnClickListener {
	final SettingActivity activity;

	TimeEndClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTimePicker(2);
	}
}
