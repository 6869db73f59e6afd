/*
 * Click listener whose onClick does nothing, so views given it absorb clicks without any action.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

/**
 * Listener for Click event
 */
class MainNoOpClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	MainNoOpClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// do nothing!
	}

}
