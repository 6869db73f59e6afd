/*
 * Posts the stored pending coin amount for a user and wires a CoinCallback, which deducts that
 * amount on success and relays the result.
 */
package com.elvetra.libs.account;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;

import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.Prefs;
import com.elvetra.libs.entry_account.User;

/**
 * @see CoinCallback
 */
public class CoinPostHelper extends LinearLayout{
	public static void postCoinWithHandler(Context context, User user, Handler handler) {
		// With no network nothing is posted, so the given handler never receives a message.
		if (AppHelper.isNetworkAvailable(context)) {
			int plusCoin = Prefs.getPlusCoin(context);
			user.postCoin(plusCoin, new Handler(new CoinCallback(context, plusCoin, handler)), context);
		}
	}
	protected CoinPostHelper() {
		super(null);
	}
	
}
