/*
 * Closes the speaking screen when the back button is clicked.
 */
package com.elvetra.libs.speaking;

import android.view.View;

class SpeakingCloseListener implements View.OnClickListener {
	final SpeakingActivity activity;

	SpeakingCloseListener(SpeakingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
