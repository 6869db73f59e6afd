/*
 * Handles the result of a coin post: when the result object is the integer 1, the posted amount is
 * subtracted from the stored coin count. The result object is then passed on to the caller's
 * handler, if one was given.
 */
package com.elvetra.libs.account;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.dialog.Prefs;

class CoinCallback implements Handler.Callback{
		private final Context context;
		private final int coin;
		private final Handler handler;
		CoinCallback(final Context context, final int coin, final Handler handler) {
			this.context = context;
			this.coin = coin;
			this.handler = handler;
		}
		@Override
		public boolean handleMessage(Message msg) {
			// a result of 1 means the coins were posted, so the pending amount is taken off
			if (msg != null && msg.obj != null && ((int)msg.obj) == 1) {
				Prefs.addCoins(context, - coin);
			}
			// The incoming Message is reused by the Looper once this method returns, so a fresh
			// Message carries the result on.
			Message message = new Message();
			message.obj = msg.obj;
			if (handler != null) {
				handler.sendMessage(message);
			}
			return false;
		}
		
	}
