/*
 * Click handler that only cancels the activity's current dialog.
 */
package com.elvetra.libs.account;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final AccountActivity activity;

	DismissDialogListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
	}

}
