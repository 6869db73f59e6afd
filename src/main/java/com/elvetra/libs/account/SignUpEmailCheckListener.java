/*
 * Click handler that checks the email field with AppHelper.isValidEmail. It shows the
 * incorrect-email message only when the check fails; a valid address gives no feedback.
 */
package com.elvetra.libs.account;

import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;

class SignUpEmailCheckListener implements View.OnClickListener {
	final SignUpActivity activity;

	SignUpEmailCheckListener(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean is_ok = AppHelper.isValidEmail(activity.emailEdit.getText()
														.toString());
		if (!is_ok) {
			Dialogs.showAppMessage(StringRes.email_incorrect, activity);
		}
	}

}
