/*
 * Turns the shared countdown into screen updates each time the timer messages the handler.
 */
package com.elvetra.libs.speaking;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.elvetra.tienganhlopx.games.DrawableIds;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.ViewIds;

class RecordHandlerCallback implements Handler.Callback {
	final RecordActivity activity;
	
	 RecordHandlerCallback(RecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// At exactly 0, the label and icon switch to recording and startRecording runs. This
		// happens once, since countdown only decreases.
		if (activity.countdown == 0) {
			activity.countdownView.setText(StringIds.start_speaking);
			((ImageView) activity.findViewById(ViewIds.img_start_speaking)).setImageResource(DrawableIds.record_red);
			activity.startRecording(activity.wordName);
		} else if (activity.countdown > 0) {
			activity.countdownView.setText(activity.countdown + "");
		} else if (activity.countdown < -5) { // recording done
			activity.countdownView.setText(StringIds.done);
			activity.findViewById(ViewIds.btnDone).setVisibility(View.GONE);
		}

		// Returning false lets the Handler run its own handleMessage as well.
		return false;
	}
	
}
