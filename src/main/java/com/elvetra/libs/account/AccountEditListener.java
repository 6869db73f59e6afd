/*
 * Click handler that closes the activity's current dialog, then asks the activity to start
 * choosing an existing image.
 */
package com.elvetra.libs.account;

import android.view.View;

class AccountEditListener implements View.OnClickListener {
	private final AccountActivity activity;

	AccountEditListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.cancel();
		activity.requestChooseImage();
	}

}
