/*
 * Click handler that closes the activity's current dialog, then asks the activity to start taking
 * a picture.
 */
package com.elvetra.libs.account;

import android.view.View;

class AccountDialogListener implements View.OnClickListener {
	private final AccountActivity activity;

	AccountDialogListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
		activity.requestTakePicture();
	}

}
