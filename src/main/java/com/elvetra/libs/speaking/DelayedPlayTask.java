/*
 * Timer task that plays a word's reference audio through the adapter when it fires; playThenRecord
 * schedules it after getWaitDelay.
 */
package com.elvetra.libs.speaking;

import java.util.TimerTask;

import com.elvetra.tienganhlopx.games.question.Question;

 class DelayedPlayTask extends TimerTask {
 	final SpeakingAdapter adapter;
	private final Question q;

	 DelayedPlayTask(SpeakingAdapter a, Question q) {
    adapter = a;
		this.q = q;
	}

    @Override
    public void run() {
      adapter.playWordAudio(q);
    }
  };
