package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Row of the sound on reminder setting: toggles its checkbox, whose listener stores the value.
 */
class SoundSwitchListener implements View.OnClickListener {
	final SettingActivity activity;

	SoundSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.soundWhenRemindCheckBox.performClick();
	}
}
