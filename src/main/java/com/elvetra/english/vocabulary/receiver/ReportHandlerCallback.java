/*
 * For each Handler message, sends a progress broadcast with ReportReceiver's stored context;
 * returning false also lets the Handler's own handling run.
 */
package com.elvetra.english.vocabulary.receiver;

import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabulary.util.AppHelper;

class ReportHandlerCallback implements Handler.Callback {
	@Override
	public boolean handleMessage(Message msg) {
		AppHelper.sendProgressBroadcast(ReportReceiver.appContext);
		return false;
	}
}
