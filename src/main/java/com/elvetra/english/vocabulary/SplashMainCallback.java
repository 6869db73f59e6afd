package com.elvetra.english.vocabulary;

import android.os.Handler;
import android.os.Message;

/**
 * Callback of Splash's ad handler. Nothing posts to that handler, so every message falls
 * through to the Handler's own handleMessage.
 */
class SplashMainCallback implements Handler.Callback{

	final Splash activity;

	SplashMainCallback(Splash activity){
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}
}
