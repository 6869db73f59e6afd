/*
 * When a network is available, shows a connecting progress dialog and starts Google sign-in.
 * Otherwise it only shows the no-network message.
 */
package com.elvetra.libs.account;

import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Dialogs;

class SignUpGoogleClickListener implements View.OnClickListener {
	final SignUpActivity activity;

	SignUpGoogleClickListener(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppHelper.isNetworkAvailable(activity)) {
			// Progress is shown before sign-in starts, so it covers the wait for the result.
			activity.showProgressDialog(activity.getString(StringRes.server_connecting));
			activity.signInWithGoogle();
		} else {
			Dialogs.showAppMessage(StringRes.error_no_network, activity);
		}
	}

}
