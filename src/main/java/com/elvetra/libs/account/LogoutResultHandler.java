/*
 * Handles the server logout result without reading the message. If the activity is not finishing,
 * it marks the user logged out and saves the user object and a false login flag to preferences. It
 * then clears backup data when a controller exists and signs the activity out.
 */
package com.elvetra.libs.account;

import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.entry_account.BaseBackupController;
import com.elvetra.libs.entry_account.UserData;
import com.elvetra.libs.dialog.Prefs;

class LogoutResultHandler implements Handler.Callback {
	final BackupDialogHandler host;

	LogoutResultHandler(final BackupDialogHandler host) {
		this.host = host;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		if (!host.host.activity.isFinishing()) {
			// activity is still alive
			host.host.activity.userData.userStatus = UserData.USER_STATUS_LOGOUT;
			Prefs.putObject(host.host.activity
									, "__PREFS_OBJECT_USER__"
									, host.host.activity.userData);

			Prefs.setBooleanPref(host.host.activity
											 , "__PREFS_BOOLEAN_LOG_IN__"
											 , false);

			// A null controller skips the clearing, but sign-out still runs.
			BaseBackupController backupController = host.host.activity.user.getBackupController(host.host.activity);
			if (backupController != null) {
				backupController.clearAll();
			}
			host.host.activity.signOut();
		}
		return false;
	}

}
