/*
 * Runs after the post-sign-up backup data request, and does nothing if the sign-up screen is
 * already finishing. It shows a backup-failure message when arg1 is 0. In every case it then opens
 * AccountActivity and finishes the sign-up screen.
 */
package com.elvetra.libs.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.Dialogs;

class SignUpBackupHandler implements Handler.Callback {
	final SignUpResultHandler parent;

	SignUpBackupHandler(final SignUpResultHandler parent) {
		this.parent = parent;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		if (!parent.activity.isFinishing()) {
			if (msg.arg1 == 0) {
				Dialogs.showNothing(parent.activity
								  , parent.activity.getString(StringRes.backup_fail));
			} // else backup data OK
			// now go to account page
			Intent intent = new Intent(parent.activity, AccountActivity.class);
			// finish() after startActivity removes the sign-up screen, so Back does not return to
			// it.
			parent.activity.startActivity(intent);
			parent.activity.finish();
		}
		return false;
	}

}
