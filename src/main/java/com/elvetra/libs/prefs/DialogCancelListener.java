/*
 * When the progress dialog is cancelled, cancels the owning WebserviceTask with interruption
 * allowed and then asks it to dismiss its dialog.
 */
package com.elvetra.libs.prefs;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
	final WebserviceTask task;

	DialogCancelListener(WebserviceTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
		task.dismissDialog();
	}
}
