/*
 * Any optionStart other than 1 writes the end time.
 */
package com.elvetra.english.vocabulary;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elvetra.english.vocabulary.prefs.PrefsStore;

/**
 * Time picked: stores the start time (optionStart 1) or the end time.
 */
class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
	final SettingActivity activity;
	final int optionStart;

	TimeSetListener(SettingActivity activity, int optionStart) {
		this.activity = activity;
		this.optionStart = optionStart;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// hourOfDay comes from the picker as 0 to 23; MainActivity.scheduleReminder builds its
		// window from these four values.
		if (optionStart == 1) {
			PrefsStore.setTimeStartHour(activity, hourOfDay);
			PrefsStore.setTimeStartMinute(activity, minute);
		} else {
			PrefsStore.setTimeEndHour(activity, hourOfDay);
			PrefsStore.setTimeEndMinute(activity, minute);
		}
		// Runs after both values are stored, so the screen shows a complete hour and minute pair.
		activity.refreshSettings();
	}
}
