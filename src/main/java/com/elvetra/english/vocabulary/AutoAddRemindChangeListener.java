package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

/**
 * Checkbox of the auto-add to the remind list setting: stores its state.
 */
class AutoAddRemindChangeListener implements View.OnClickListener {
	final SettingActivity activity;

	AutoAddRemindChangeListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GamePrefs.setAutoAddRemindInGame(activity, activity.autoGameCheckBox.isChecked());
	}
}
