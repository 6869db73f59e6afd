/*
 * Handler callback that shows a finished translation in TranslateActivityV2. It hides the progress
 * bar and fills the result text with either the translation or a localized error message.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.entry.Mean;
import com.elvetra.libs.entry.WebserviceMess;

class TranslateMessageHandler implements Handler.Callback {

	final TranslateActivityV2 activity;
	
	TranslateMessageHandler(TranslateActivityV2 activity) {
		this.activity = activity;
	}
	
	@SuppressLint("DefaultLocale")
	@Override
	public boolean handleMessage(Message msg) {
		// Messages that arrive once the activity is finishing are skipped, leaving its views
		// untouched.
		if (activity.isFinishing())
			return false;

		activity.progressBar.setVisibility(View.GONE);
		activity.viText.setVisibility(View.VISIBLE);

		// msg.obj must be a WebserviceMess carrying a Mean or null.
		WebserviceMess mess = (WebserviceMess) msg.obj;
		Mean mean = (Mean) mess.getData();
		// Null data or an empty translation means the request failed.
		if (mean == null || mean.getMain().equals("")) {
			activity.viText.setText(activity.getString(StringRes.error_mess_translate));
		} else {
			activity.viText.setText(mean.getMain());
		}

		return false;
	}

}
