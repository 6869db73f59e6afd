/*
 * Handles a click on the row's play-game option. It animates the icon and makes sure a dictionary
 * language code is stored, then loads the lesson's words so that EntriesLoadedCallback opens the
 * game.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.Context;
import android.view.View;

import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.translate.PopupDictionaryActivity;

class DictionaryClickListener implements View.OnClickListener {
	final LessonItemView owner;
	
	private final Context context;

	DictionaryClickListener(LessonItemView _this, Context cnt) {
		owner = _this;
		
		context = cnt;
	}

	@Override
	public void onClick(View v) {
		owner.animatePlayGameIcon();
		// Ask for a dictionary language first if none has been chosen yet
		if (AppPreferences.getCodeLanguage(context).equals("")) {
			PopupDictionaryActivity.showLanguageDialog(context, new DictionarySetListener(this, context), true, true);
		} else {
			owner.setupHandler(true);
		}
        // Runs in both branches, so the menu closes while the language dialog is still showing.
        owner.closeMenu();
	}
}
