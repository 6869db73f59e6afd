/*
 * Click handler that only cancels the activity's current dialog.
 */
package com.elvetra.libs.account;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final AccountActivity activity;

	CancelDialogListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
	}

}
