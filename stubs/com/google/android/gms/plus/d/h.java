// Stand-in for Google+ sign-in's Account API (ProGuard names).
package com.google.android.gms.plus.d;

import com.google.android.gms.common.api.GoogleApiClient;

public class h {
	/** getAccountName: a local test account of the client's app. */
	public static String b(GoogleApiClient client) {
		return "test.user@" + client.getContext().getPackageName();
	}
}
