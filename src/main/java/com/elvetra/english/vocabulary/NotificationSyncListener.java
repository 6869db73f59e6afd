package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.english.vocabulary.prefs.PrefsStore;

/**
 * Checkbox of the reminders: stores it and shows or hides the reminder options.
 */
class NotificationSyncListener implements View.OnClickListener {
	final SettingActivity activity;

	NotificationSyncListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean on = activity.remindCheckBox.isChecked();
		PrefsStore.setNotifyRemind(activity, on);
		activity.remindLayout.setVisibility(on ? View.VISIBLE : View.GONE);
		activity.refreshSettings();
	}
}
