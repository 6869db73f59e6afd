/*
 * Click handler for MainActivity that starts MainChatActivity, with the activity as the Intent's
 * context; each click sends a new start request whichever view was clicked.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.view.View;

import com.elvetra.libs.chat.MainChatActivity;

/**
 * Listener for Click event
 */
class MainChatClickListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	MainChatClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// open Chat Activity 
		Intent openChatIntent = new Intent(activity, MainChatActivity.class);
		activity.startActivity(openChatIntent);
	}

}
