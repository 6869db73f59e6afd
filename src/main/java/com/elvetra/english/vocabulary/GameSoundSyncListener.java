package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

/**
 * Checkbox of the game sounds setting: stores its state.
 */
class GameSoundSyncListener implements View.OnClickListener {
	final SettingActivity activity;

	GameSoundSyncListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GamePrefs.setSoundGameEnabled(activity, activity.soundCheckBox.isChecked());
	}
}
