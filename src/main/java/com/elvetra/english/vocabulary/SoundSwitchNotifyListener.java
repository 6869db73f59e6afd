package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.libs.prefs.AppPreferences;

/**
 * Checkbox of the sound on reminder setting: stores its state.
 */
class SoundSwitchNotifyListener implements View.OnClickListener {
	final SettingActivity activity;

	SoundSwitchNotifyListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppPreferences.setSoundWhenRemind(activity, activity.soundWhenRemindCheckBox.isChecked());
	}
}
