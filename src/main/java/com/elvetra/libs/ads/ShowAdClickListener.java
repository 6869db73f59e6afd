/*
 * Accepts the popup ad by setting result 1 and opening the store page for its package, then closes
 * the popup. A caller that started it for a result receives 1.
 */
package com.elvetra.libs.ads;

import android.view.View;

import com.elvetra.libs.dialog.AppHelper;

class ShowAdClickListener implements View.OnClickListener {
	final PopupAdsActivity activity;
	ShowAdClickListener(PopupAdsActivity a) {
		activity = a;
	}
	@Override
	public void onClick(View v) {
		activity.setResult(1);
		AppHelper.openMarketApp(activity, activity.adEntry.getPack());
		activity.finish();
	}
}
