/*
 * Wraps a long toast of a fixed message on the activity as a Runnable, so it can be posted and
 * shown later.
 */
package com.elvetra.libs.account;

import android.widget.Toast;

class ToastRunnable implements Runnable {
	final AccountActivity activity;
	private final String message;

	ToastRunnable(final AccountActivity activity
				, final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
	
}
