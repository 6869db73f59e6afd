/*
 * Runnable that PauseButton posts through runOnUiThread; running it calls onBackPressed on the
 * stored GameThungHangActivity.
 */
package com.elvetra.tienganhlopx.games.thunghang.gameplay;

import com.elvetra.tienganhlopx.games.thunghang.GameThungHangActivity;

class ExitAction implements Runnable{
	final PauseButton button;
	private final GameThungHangActivity activity;
	
	ExitAction(PauseButton button, GameThungHangActivity a){
		this.button = button;
		this.activity = a;
	}
	
	@Override
    public void run() {
    	activity.onBackPressed();
    }
}
