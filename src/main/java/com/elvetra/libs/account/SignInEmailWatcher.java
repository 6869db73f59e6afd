package com.elvetra.libs.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * After each e-mail edit, offers domain suggestions and refreshes the e-mail icon and the login
 * button.
 */
class SignInEmailWatcher implements TextWatcher {
	private final SignInActivity activity;

	SignInEmailWatcher(final SignInActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(final Editable s) {
		activity.suggestEmailDomains(s.toString());
		activity.updateEmailIcon();
		activity.updateLoginButton();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
