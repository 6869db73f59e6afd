/*
 * Runs after the language dialog opened by LessonPopupMenuListener; it starts the game with false
 * only if a language code is now stored, and otherwise does nothing.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.libs.prefs.AppPreferences;

class LessonStartClickListener implements View.OnClickListener{
	
	final LessonPopupMenuListener parentListener;

	LessonStartClickListener(LessonPopupMenuListener pListener){
		parentListener = pListener;
	}

	@Override
	public void onClick(View v) {
		// kiem tra neu da chon xong
		if(!AppPreferences.getCodeLanguage(parentListener.owner.activity).equals(""))
			LessonActivity.startGame(parentListener.owner.activity, false);
	}
	
}
