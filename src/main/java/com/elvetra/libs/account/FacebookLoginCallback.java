/*
 * Receives the outcome of a Facebook login for SocialLoginActivity. Cancel and error both report
 * sign-in failure with code 0. Success sends a graph request whose result goes to
 * FacebookProfileCallback.
 */
package com.elvetra.libs.account;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
	final SocialLoginActivity loginActivity;

	FacebookLoginCallback(final SocialLoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onCancel() {
		loginActivity.onSignInFailed(0);
	}

	@Override
	public void onSuccess(final LoginResult loginResult) {
		// The request's callback keeps a reference to this object so it can reach loginActivity.
		GraphRequest request = GraphRequest.a(loginResult.a()
										  , new FacebookProfileCallback(FacebookLoginCallback.this));
		request.h();
	}

	@Override
	public void onError(final FacebookException error) {
		loginActivity.onSignInFailed(0);
	}
	
}
