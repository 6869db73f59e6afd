/*
 * Timer task that, when it fires on the timer thread, sends an empty message to the progress
 * handler, so RecordFinishCallback runs on the thread that created that handler.
 */
package com.elvetra.libs.speaking;

import android.os.Handler;

import java.util.TimerTask;

 class DelayedTickTask extends TimerTask {
		 final RecordTickCallback callback;
		private final Handler progressHandler;

		 DelayedTickTask(RecordTickCallback o, Handler progressHandler) {
			 this.callback = o;
			this.progressHandler = progressHandler;
		 }

    @Override
    public void run() {
		progressHandler.sendEmptyMessage(0);
    }
  };
