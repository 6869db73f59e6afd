/*
 * Click handler for the dictionary-not-installed dialog: without a network it shows an error
 * message, otherwise it opens the dictionary's store page through AppHelper.openMarketPage.
 */
package com.elvetra.libs.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.elvetra.libs.StringRes;

class MarketDialogListener implements DialogInterface.OnClickListener{
	private final Activity activity;
	
	MarketDialogListener(Activity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!AppHelper.isNetworkAvailable(activity)) {
			Dialogs.showAppMessage(StringRes.error_no_network, activity);
		}else{
			AppHelper.openMarketPage(activity);														
		}		
	}
}
