/*
 * Click handler that hides the soft keyboard for the new-mobile field in the activity's dialog,
 * then closes the dialog without reading or saving the number.
 */
package com.elvetra.libs.account;

import android.view.View;
import android.widget.EditText;

import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.AppHelper;

class MobileCheckListener implements View.OnClickListener {
	final AccountActivity activity;

	MobileCheckListener(final AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppHelper.hideKeyboard(activity, (EditText) activity.dialog.a().findViewById(ViewIds.new_mobile));
		activity.dialog.cancel();
	}

}
