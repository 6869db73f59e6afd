/*
 * Text watcher that, after each edit, re-checks the repeated password and refreshes the create
 * button. Before each edit it refreshes the email icon.
 */
package com.elvetra.libs.account;

import android.text.Editable;
import android.text.TextWatcher;

class SignUpFieldWatcher implements TextWatcher {
	private final SignUpActivity activity;

	SignUpFieldWatcher(final SignUpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(final Editable s) {
		activity.validateRepassword();
		activity.updateCreateButton();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Called before the change is applied, so any field read here still holds its previous
		// text.
		activity.updateEmailIcon();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	
}
