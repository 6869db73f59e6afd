package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Row of the game music setting: toggles its checkbox, whose listener stores the value.
 */
class SoundToggleListener implements View.OnClickListener {
	final SettingActivity activity;

	SoundToggleListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.musicBackgroundCheckBox.performClick();
	}
}
