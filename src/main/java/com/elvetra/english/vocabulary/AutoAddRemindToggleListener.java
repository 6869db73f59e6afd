package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Row of the auto-add to the remind list setting: toggles its checkbox, whose listener stores the value.
 */
class AutoAddRemindToggleListener implements View.OnClickListener {
	final SettingActivity activity;

	AutoAddRemindToggleListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.autoGameCheckBox.performClick();
	}
}
