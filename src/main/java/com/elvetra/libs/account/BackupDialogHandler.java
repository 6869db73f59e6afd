/*
 * Handles the result of a backup posted by BackupPostRunnable, doing nothing once the activity is
 * finishing. When arg1 is 0 it shows a dialog whose buttons either cancel or log out without the
 * backup. Any other value starts a server logout and routes its result to LogoutResultHandler. The
 * progress view is hidden in both cases.
 */
package com.elvetra.libs.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvetra.libs.LayoutRes;
import com.elvetra.libs.StringRes;

import lib.gitonway.lee.niftymodaldialogeffects.lib.c;
import lib.gitonway.lee.niftymodaldialogeffects.lib.d;

/**
 * Handle backup result
 * 
 *
 */
class BackupDialogHandler implements Handler.Callback {
	final BackupPostRunnable host;

	BackupDialogHandler(final BackupPostRunnable host) {
		this.host = host;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (!host.activity.isFinishing()) {
			// An arg1 of 0 means the backup failed; every other value is treated as success.
			if (msg.arg1 == 0) {
				// backup failed
				host.activity.dialog = d.a((Context) host.activity);
				// The new dialog replaces activity.dialog. Both button listeners later cancel it
				// through host.host.activity.
				host.activity.dialog.a(host.activity.getString(StringRes.backup_data_fail))
		        		  .b((CharSequence) null)                  // .withMessage(null)  no Msg
   					   	  .a((Drawable) null)    			 // .withIcon(null)  no icon
		           		  .a(false)
		           		  .a(700)
		           		  .a(LayoutRes.backup_fail_dialog_content, host.activity)
		           		  .a(c.Fadein)
		           		  .c(host.activity.getString(StringRes.cancel))
		           		  .d(host.activity.getString(StringRes.ok))
		          		  .a(new BackupCancelListener(BackupDialogHandler.this))
		          		  .b(new BackupLogoutListener(BackupDialogHandler.this))
		           		  .show();
			} else {
				// backup OK
				host.activity.handler = new Handler(new LogoutResultHandler(BackupDialogHandler.this));
				host.activity.user.logout(host.activity.handler);
			}
			// Runs after either branch, so the progress view is hidden whether the dialog was
			// shown or logout started.
			host.activity.progress.setVisibility(View.GONE);
		}
		return false;
	}

}
