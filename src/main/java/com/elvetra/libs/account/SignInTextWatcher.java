/*
 * Keeps the sign-in form in step with typing: after each edit it revalidates the password and
 * refreshes the login button, and before each edit it refreshes the email icon.
 */
package com.elvetra.libs.account;

import android.text.Editable;
import android.text.TextWatcher;

final class SignInTextWatcher implements TextWatcher {
    final SignInActivity activity;

    SignInTextWatcher(SignInActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        activity.validatePassword();
        activity.updateLoginButton();
    }

    public final void beforeTextChanged(CharSequence charseq, int i, int j, int k) {
        activity.updateEmailIcon();
    }

    /**
     * Left empty; all the work happens in the before and after callbacks.
     */
    public final void onTextChanged(CharSequence charseq, int i, int j, int k) {
    }
}
