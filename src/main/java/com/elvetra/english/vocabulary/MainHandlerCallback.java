/*
 * Handler callback for MainActivity that consumes no messages.
 */
package com.elvetra.english.vocabulary;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class MainHandlerCallback implements Handler.Callback{
	
	final MainActivity activity;
	
	MainHandlerCallback(MainActivity activity){
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean handleMessage(Message msg) {
		// Every path returns false (finishing, destroyed or live), so the Handler still passes
		// each message on to its own handleMessage.
		if(!activity.isFinishing()){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) 
	            if (activity.isDestroyed()) {return false;}
			return false;
		}else{
			return false;
		}
	}
}
