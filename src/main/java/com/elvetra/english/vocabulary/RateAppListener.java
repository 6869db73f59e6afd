package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.libs.dialog.AppHelper;

/**
 * Opens this app's store page to rate it.
 */
class RateAppListener implements View.OnClickListener {
	final SettingActivity activity;

	RateAppListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppHelper.openMarketApp(activity, activity.getPackageName());
	}
}
