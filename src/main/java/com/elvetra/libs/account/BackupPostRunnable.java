/*
 * Starts a backup of the user's post data for the held AccountActivity and sends the result to a
 * Handler backed by BackupDialogHandler.
 */
package com.elvetra.libs.account;

import android.os.Handler;

final class BackupPostRunnable implements Runnable {
	final AccountActivity activity;

	BackupPostRunnable(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.user.backupPostData(activity, new Handler(new BackupDialogHandler(this)));
	}
}
