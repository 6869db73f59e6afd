/*
 * Key listener that refreshes the create button when Enter is pressed, without needing any other
 * field event.
 */
package com.elvetra.libs.account;

import android.view.KeyEvent;
import android.view.View;

/*
 * ==================== GUI LISTENERS ======================
 */

class SignUpEnterKeyListener implements View.OnKeyListener {
	final SignUpActivity activity;

	SignUpEnterKeyListener(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// if enter is pressed, update the create button
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
        		&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
        	activity.updateCreateButton();
        	// Returning true consumes the Enter key-down, so no default action follows. Enter
        	// key-up and all other keys return false and pass through.
        	return true;
        }
        return false;
	}

}
