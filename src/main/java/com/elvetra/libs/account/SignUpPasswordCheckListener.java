/*
 * Click handler that runs the activity's password validation and shows the incorrect-password
 * message only when validation fails.
 */
package com.elvetra.libs.account;

import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.Dialogs;

/*
 * ==================== ACTIONS ======================
 */
class SignUpPasswordCheckListener implements View.OnClickListener {
	final SignUpActivity activity;

	SignUpPasswordCheckListener(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean is_ok = activity.validatePassword();
		if (!is_ok) {
			Dialogs.showAppMessage(StringRes.password_incorrect, activity);
		}
	}

}
