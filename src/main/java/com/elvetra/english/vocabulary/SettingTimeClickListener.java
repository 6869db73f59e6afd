/*
 * Click handler that opens SettingActivity's single-choice time-in-day dialog through
 * showTimeInDayDialog.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Listener for Click event
 */
class SettingTimeClickListener implements View.OnClickListener{
	
	final SettingActivity activity;
	
	SettingTimeClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showTimeInDayDialog();
	}

}
