package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.entry.WebserviceMess;

/**
 * Receives the data install reply (message 1): 200 opens the main screen, 3 (no writable
 * storage) shows not_found_sdcard. Splash finishes either way.
 */
class SplashTimerCallback implements Handler.Callback{

	final Splash activity;

	SplashTimerCallback(Splash activity){
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		WebserviceMess mess = (WebserviceMess) msg.obj;
		if(mess != null && mess.getErrorCode() == 200){
			activity.startActivity(new Intent(activity, MainActivity.class));
		}else{
			Toast.makeText(activity, R.string.not_found_sdcard, Toast.LENGTH_LONG).show();
		}
		activity.finish();
		return true;
	}
}
