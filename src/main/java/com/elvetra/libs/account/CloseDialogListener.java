/*
 * Click handler that only cancels the activity's current dialog.
 */
package com.elvetra.libs.account;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
	private final AccountActivity activity;

	CloseDialogListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
	}
	
}
