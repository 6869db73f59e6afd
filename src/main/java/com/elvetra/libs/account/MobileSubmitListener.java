/*
 * Click handler that hides the keyboard and reads the new-mobile field in the activity's dialog.
 * It then closes the dialog and passes the text to the activity's setMobile.
 */
package com.elvetra.libs.account;

import android.view.View;
import android.widget.EditText;

import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;

class MobileSubmitListener implements View.OnClickListener {
	final AccountActivity activity;

	MobileSubmitListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppHelper.hideKeyboard(activity, (EditText) activity.dialog.a().findViewById(ViewIds.new_mobile));
		// The text is read before the dialog is cancelled. An empty field yields an empty string,
		// which is passed on unchanged.
		String mobile = ((EditText) activity.dialog.a().findViewById(ViewIds.new_mobile)).getText().toString();
		activity.dialog.cancel();
		activity.setMobile(mobile);
	}

}
