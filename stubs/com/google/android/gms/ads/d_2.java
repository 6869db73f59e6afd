// Stand-in for Google Mobile Ads' AdRequest.Builder under its ProGuard name.
package com.google.android.gms.ads;

public class d_2 {
	/** Adds a test device. */
	public d_2 b(String deviceId) {
		return this;
	}

	/** Builds the request. */
	public b_2 a() {
		return new b_2();
	}
}
