/*
 * Logout button of the backup-failure dialog. It closes the dialog and marks the user logged out
 * in memory and in preferences. It then clears the backup controller's data and signs the activity
 * out, without calling user.logout.
 */
package com.elvetra.libs.account;

import android.view.View;

import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.UserData;

class BackupLogoutListener implements View.OnClickListener {
	final BackupDialogHandler host;

	BackupLogoutListener(final BackupDialogHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.host.activity.dialog.cancel();

		// The status is set before saving, so the stored user object already reads as logged out.
		host.host.activity.userData.userStatus = UserData.USER_STATUS_LOGOUT;
		Prefs.putObject(host.host.activity
								, "__PREFS_OBJECT_USER__"
								, host.host.activity.userData);

		Prefs.setBooleanPref(host.host.activity
										 , "__PREFS_BOOLEAN_LOG_IN__"
										 , false);
		
		host.host.activity.user.getBackupController(host.host.activity).clearAll();

		host.host.activity.signOut();
	}

}
