/*
 * Click listener that forwards a button press to a Handler as an empty message whose what is 0.
 */
package com.elvetra.libs.dialog;

import android.content.DialogInterface;
import android.os.Handler;

class HandlerMessageListener implements DialogInterface.OnClickListener {
	private final Handler handler;
	HandlerMessageListener(Handler handler) {
		this.handler = handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.sendEmptyMessage(0);
	}
}
