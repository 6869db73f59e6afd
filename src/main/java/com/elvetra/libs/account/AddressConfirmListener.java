/*
 * Click handler that hides the soft keyboard for the new-address field in the activity's dialog,
 * then closes that dialog without reading or saving what was typed.
 */
package com.elvetra.libs.account;

import android.view.View;
import android.widget.EditText;

import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;

class AddressConfirmListener implements View.OnClickListener {
	final AccountActivity activity;

	AddressConfirmListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppHelper.hideKeyboard(activity, (EditText) activity.dialog.a().findViewById(ViewIds.new_address));
		activity.dialog.cancel();
	}

}
