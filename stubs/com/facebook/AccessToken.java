// Stand-in for the Facebook SDK's AccessToken: a local test token and its user id.
package com.facebook;

public class AccessToken {
	final String token;
	final String userId;

	public AccessToken(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}
}
