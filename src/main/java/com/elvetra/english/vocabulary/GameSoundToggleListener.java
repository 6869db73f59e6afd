package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Row of the game sounds setting: toggles its checkbox, whose listener stores the value.
 */
class GameSoundToggleListener implements View.OnClickListener {
	final SettingActivity activity;

	GameSoundToggleListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.soundCheckBox.performClick();
	}
}
