/*
 * Handles the OK button of the network error dialog by dismissing it and closing the ads list
 * screen.
 */
package com.elvetra.libs.ads;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{
	final AdsListActivity activity;
	DialogDismissListener(AdsListActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
