package com.elvetra.english.vocabulary;

import android.content.DialogInterface;

import com.elvetra.english.vocabulary.prefs.PrefsStore;

/**
 * Day of the week checked or unchecked in the days dialog: stores the days.
 */
class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final SettingActivity activity;

	MultiChoiceListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		activity.dayEnabled[which] = isChecked;
		PrefsStore.setDateRemindInWeek(activity, activity.dayEnabled);
	}
}
