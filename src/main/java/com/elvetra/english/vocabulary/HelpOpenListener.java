/*
 * Holds the SettingActivity as the context that starts HelpActivity.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.view.View;

/**
 * Opens the help page.
 */
class HelpOpenListener implements View.OnClickListener {
	final SettingActivity activity;

	HelpOpenListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click pushes a new HelpActivity on top, so Back returns to the settings.
		activity.startActivity(new Intent(activity, HelpActivity.class));
	}
}
