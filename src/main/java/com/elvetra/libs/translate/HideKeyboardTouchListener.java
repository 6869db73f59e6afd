/*
 * Touch handler that, on any touch event, switches the popup dictionary back to its result view
 * and hides the search field's keyboard.
 */
package com.elvetra.libs.translate;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.elvetra.libs.dialog.AppHelper;

class HideKeyboardTouchListener implements View.OnTouchListener {

	final PopupDictionaryActivity activity;
	
	HideKeyboardTouchListener(PopupDictionaryActivity activity) {
		this.activity = activity;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.showResultView();
        AppHelper.hideKeyboard(activity.getApplicationContext(), activity.searchEdit);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
	}

}
