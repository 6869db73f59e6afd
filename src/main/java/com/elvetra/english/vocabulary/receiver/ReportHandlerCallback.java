package com.elvetra.english.vocabulary.receiver;

import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabulary.util.ProgressHelper;

class ReportHandlerCallback implements Handler.Callback {
	@Override
	public boolean handleMessage(Message msg) {
		ProgressHelper.sendProgressBroadcast(ReportReceiver.appContext);
		return false;
	}
}
