/*
 * Click handler that opens MainChatActivity over the LessonDetailActivity it was built with; that
 * activity is both the Intent's context and the one that starts it.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.view.View;

import com.elvetra.libs.chat.MainChatActivity;

class LessonDetailChatClickListener implements View.OnClickListener{
	
	final LessonDetailActivity activity;
	
	LessonDetailChatClickListener(LessonDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// open Chat Activity 
		Intent openChatIntent = new Intent(activity, MainChatActivity.class);
		activity.startActivity(openChatIntent);
	}

}
