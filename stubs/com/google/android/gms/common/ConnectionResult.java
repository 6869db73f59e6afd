// Stand-in for Google Play services' ConnectionResult (ProGuard member names): a failed connection's code.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SUCCESS = 0;
	public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

	private final int code;

	public ConnectionResult(int code) {
		this.code = code;
	}

	/** hasResolution: the stand-in offers none. */
	public boolean a() {
		return false;
	}

	/** startResolutionForResult: there is no resolution to start. */
	public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		throw new IntentSender.SendIntentException("no resolution");
	}

	/** getErrorCode. */
	public int c() {
		return code;
	}
}
