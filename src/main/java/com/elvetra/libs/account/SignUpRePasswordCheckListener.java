/*
 * Click handler that runs the activity's repeated-password validation and shows the mismatch
 * message only when it fails.
 */
package com.elvetra.libs.account;

import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.Dialogs;

class SignUpRePasswordCheckListener implements View.OnClickListener {
	final SignUpActivity activity;

	SignUpRePasswordCheckListener(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean is_ok = activity.validateRepassword();
		if (!is_ok) {
			Dialogs.showAppMessage(StringRes.re_password_incorrect, activity);
		}
	}

}
