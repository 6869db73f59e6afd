/*
 * Receives the avatar upload result on the handler's thread. While the activity is not finishing,
 * a returned filename becomes the user's avatar link and the user object is saved to preferences.
 * A null message or a null filename instead shows a short failure toast.
 */
package com.elvetra.libs.account;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.Prefs;

class AvatarUploadHandler implements Handler.Callback {
	private final AvatarUploadRunnable runnable;

	AvatarUploadHandler(final AvatarUploadRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public boolean handleMessage(final Message msg) {
		// Once the activity is finishing, all work is skipped, so a closing screen gets no toast
		// and no preference write.
		if (!runnable.activity.isFinishing()) {
			if (msg == null) {
				Toast.makeText(runnable.activity
							 , StringRes.upload_avatar_fail
							 , Toast.LENGTH_SHORT).show();
			} else {
				// if failed, obj will be null, else obj will be a String
				String filename = (String) msg.obj;

				// A null obj counts as a failed upload. A non-null obj has already been cast to
				// String, so any other type would have thrown ClassCastException.
				if (filename != null) {
					// set new avatar link
					runnable.activity.userData.avatarLink = filename;
					// save to preference
					Prefs.putObject(runnable.activity
							  				, "__PREFS_OBJECT_USER__"
							  				, runnable.activity.userData);

				} else {
					// failure
					Toast.makeText(runnable.activity
								 , StringRes.upload_avatar_fail
								 , Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Returning false lets the Handler also run its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}

}
