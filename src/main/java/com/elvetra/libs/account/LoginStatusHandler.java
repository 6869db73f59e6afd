/*
 * While the sign-up listener's activity is running, this reads the in-memory user status, ignoring
 * the message content. It calls onSignUpSuccess when the user is logged in and showSignUpError
 * otherwise.
 */
package com.elvetra.libs.account;

import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.entry_account.UserData;

class LoginStatusHandler implements Handler.Callback {
	private final SignUpClickListener host;

	LoginStatusHandler(final SignUpClickListener host) {
		this.host = host;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		if (!host.activity.isFinishing()) {
			if (host.activity.userData.userStatus == UserData.USER_STATUS_LOGIN) {
				// login succeeded
				host.activity.onSignUpSuccess();
			} else {
				host.activity.showSignUpError();
			}
		}
		return false;
	}

}
