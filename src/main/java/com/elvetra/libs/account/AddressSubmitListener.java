/*
 * Click handler that hides the keyboard and reads the new-address field in the activity's dialog.
 * It then closes the dialog and passes the text to the activity's setAddress.
 */
package com.elvetra.libs.account;

import android.view.View;
import android.widget.EditText;

import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;

class AddressSubmitListener implements View.OnClickListener {
	final AccountActivity activity;

	AddressSubmitListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppHelper.hideKeyboard(activity, (EditText) activity.dialog.a().findViewById(ViewIds.new_address));
		// The text is read before the dialog is cancelled. An empty field yields an empty string,
		// which is passed on unchanged.
		String address = ((EditText) activity.dialog.a().findViewById(ViewIds.new_address)).getText().toString();
		activity.dialog.cancel();
		activity.setAddress(address);
	}

}
