package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Row of the reminders setting: toggles its checkbox, whose listener stores the value.
 */
class NotificationToggleListener implements View.OnClickListener {
	final SettingActivity activity;

	NotificationToggleListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.remindCheckBox.performClick();
	}
}
