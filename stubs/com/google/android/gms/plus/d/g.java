// Stand-in for Google+ sign-in's People API (ProGuard names): the current person is a local test
// person made from the signed-in client's app.
package com.google.android.gms.plus.d;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.a.b.a_2;

public class g {
	/** getCurrentPerson: null until the client is connected. */
	public static a_2 a(GoogleApiClient client) {
		return client.e() ? new LocalPerson(h.b(client)) : null;
	}
}
