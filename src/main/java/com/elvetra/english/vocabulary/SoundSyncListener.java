/*
 * Writes the game music preference from the checkbox's state.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

/**
 * Checkbox of the game music setting: stores its state.
 */
class SoundSyncListener implements View.OnClickListener {
	final SettingActivity activity;

	SoundSyncListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// CompoundButton toggles before its click listener runs, so after SoundToggleListener's
		// performClick, isChecked is already the new value.
		GamePrefs.setBackgroundMusicEnabled(activity, activity.musicBackgroundCheckBox.isChecked());
	}
}
