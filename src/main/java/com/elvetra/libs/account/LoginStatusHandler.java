package com.elvetra.libs.account;

import android.os.Handler;
import android.os.Message;

class LoginStatusHandler implements Handler.Callback {
	private final SignUpClickListener host;

	LoginStatusHandler(final SignUpClickListener host) {
		this.host = host;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		// Skip all UI work if the activity is closing, because this reply can arrive after the
		// user has left.
		if (!host.activity.isFinishing()) {
			if (host.activity.userData.userStatus == 1) {
				// login succeeded
				host.activity.onSignUpSuccess();
			} else {
				host.activity.showSignUpError();
			}
		}
		return false;
	}

}
