/*
 * Handles the sign-up backup result on the handler's thread. A short failure toast appears when
 * arg1 is 0. Unless the activity is already finishing, it then opens AccountActivity and closes
 * the sign-up screen.
 */
package com.elvetra.libs.account;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvetra.libs.StringRes;

class SignUpDoneHandler implements Handler.Callback {
	final SignUpActivity activity;

	SignUpDoneHandler(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		if (!activity.isFinishing()) {
			if (msg.arg1 == 0) {
				// backup data failed
				Toast.makeText(activity
							 , activity.getString(StringRes.signup_backup_fail)
							 , Toast.LENGTH_SHORT).show();
			}
			// either way, go to account page
			Intent intent = new Intent(activity, AccountActivity.class);
			// The account page opens whether or not the backup succeeded.
			activity.startActivity(intent);
			activity.finish();
		}
		return false;
	}

}
