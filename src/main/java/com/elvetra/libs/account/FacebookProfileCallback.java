/*
 * Passes the returned Facebook profile JSON and response to the login activity, then logs out of
 * Facebook.
 */
package com.elvetra.libs.account;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
	private final FacebookLoginCallback parent;

	FacebookProfileCallback(final FacebookLoginCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onCompleted(final JSONObject profile, final GraphResponse response) {
		parent.loginActivity.onFacebookProfile(profile, response);
		// Logout runs only after the activity has received the profile.
		parent.loginActivity.logOutFacebook();
	}

}
