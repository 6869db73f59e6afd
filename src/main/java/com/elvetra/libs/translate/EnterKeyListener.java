/*
 * Key handler for the popup dictionary's search field. On Enter, it reads the typed word, resets
 * and shows the result view titled with that word, translates into the target language and hides
 * the keyboard.
 */
package com.elvetra.libs.translate;

import android.view.KeyEvent;
import android.view.View;

import com.elvetra.libs.dialog.AppHelper;

class EnterKeyListener implements View.OnKeyListener {

	final PopupDictionaryActivity activity;
	
	EnterKeyListener(PopupDictionaryActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN) {
			if(keyCode == KeyEvent.KEYCODE_ENTER) {
				activity.word = activity.searchEdit.getText().toString();
		    	if(!activity.word.equals("")){
		    		activity.resetView();
		    		activity.exampleTitle.setText(activity.word);
		    		activity.showResultView();
		    		activity.translate(activity.targetLanguage);
		    		AppHelper.hideKeyboard(activity.getApplicationContext(), activity.searchEdit);
		    	}
		    	// Enter is consumed even when the field is empty, so nothing is searched; other
		    	// keys and key-up events return false.
		    	return true;
		    }
		}
		return false;
	}

}
