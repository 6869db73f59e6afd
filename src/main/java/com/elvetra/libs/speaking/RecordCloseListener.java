/*
 * Closes the recording activity on click, which also releases its recorder and timer.
 */
package com.elvetra.libs.speaking;

import android.view.View;

class RecordCloseListener implements View.OnClickListener {
	final RecordActivity activity;

	RecordCloseListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
