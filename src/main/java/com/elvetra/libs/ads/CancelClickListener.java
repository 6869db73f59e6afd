/*
 * Closes the popup ad screen with result code 0, as opposed to the 1 set on accepting.
 */
package com.elvetra.libs.ads;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PopupAdsActivity activity;
	CancelClickListener(PopupAdsActivity a) {
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.setResult(0);
		activity.finish();
	}
}
