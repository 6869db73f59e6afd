/*
 * Bridges a dialog's cancel event to a WebserviceTask, stopping the task and then closing its
 * progress dialog.
 */
package com.elvetra.english.vocabulary.prefs;

import android.content.DialogInterface;

/**
 * Stops the task and closes its dialog when the dialog is cancelled.
 */
class TaskCancelListener implements DialogInterface.OnCancelListener {

	final WebserviceTask task;

	TaskCancelListener(WebserviceTask t) {
		this.task = t;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling first means onPostExecute will not deliver a result, so the dialog has to be
		// dismissed here instead.
		this.task.cancel(true);
		this.task.dismissProgress();
	}
}
