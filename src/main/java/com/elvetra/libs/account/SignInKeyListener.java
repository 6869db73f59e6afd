/*
 * Lets Enter submit the sign-in form: on key-down Enter it asks the activity whether login is
 * ready and, if so, starts login.
 */
package com.elvetra.libs.account;

import android.view.KeyEvent;
import android.view.View;

final class SignInKeyListener implements android.view.View.OnKeyListener {
    final SignInActivity activity;

    SignInKeyListener(SignInActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (activity.updateLoginButton()) {
                activity.prepareLogin();
            }
            // Enter is consumed even when login is not ready, so other Enter handling never sees
            // it.
            return true;
        }
        return false;
    }
}
