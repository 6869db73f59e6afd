/*
 * Cancel button of the backup-failure dialog; it only closes the activity's dialog and changes no
 * user state.
 */
package com.elvetra.libs.account;

import android.view.View;

class BackupCancelListener implements View.OnClickListener {
	private final BackupDialogHandler host;

	BackupCancelListener(final BackupDialogHandler host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.host.activity.dialog.cancel();
	}
	
}
