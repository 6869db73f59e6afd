/*
 * Handles the sign-up result from the activity's in-memory user status. On login it saves the
 * login flag and user object to preferences, then fetches backup data, and SignUpBackupHandler
 * continues from there. Otherwise it reports failure, and the progress dialog is dismissed in both
 * cases.
 */
package com.elvetra.libs.account;

import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.UserData;

/**
 * Handle sign up result
 *
 */
class SignUpResultHandler implements Handler.Callback {
	final SignUpActivity activity;

	SignUpResultHandler(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		if (!activity.isFinishing()) {
			if (activity.userData.userStatus == UserData.USER_STATUS_LOGIN) {
				// login succeeded
				Prefs.setBooleanPref(activity
												 , "__PREFS_BOOLEAN_LOG_IN__"
												 , true);

				Prefs.putObject(activity
										, "__PREFS_OBJECT_USER__"
										, activity.userData);

				// Preferences are written before the fetch, so the stored user is logged in even
				// if the backup step fails.
				activity.user.backupGetData(activity
									 , new Handler(new SignUpBackupHandler(SignUpResultHandler.this)));
			} else {
				// The normal user type gets code 1. Every other type gets 0, the same code the
				// Facebook and Google failure paths pass.
				if (activity.userData.userType == UserData.USER_TYPE_NORMAL) {
					activity.onSignInFailed(1);
				} else {
					activity.onSignInFailed(0);
				}
			}
			activity.dismissProgressDialog();
		}
		return false;
	}

}
