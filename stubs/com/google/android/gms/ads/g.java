// Stand-in for Google Mobile Ads' InterstitialAd under its ProGuard name: loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
	public g(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	/** Loads nothing. */
	public void a(b_2 request) {
	}

	/** isLoaded: never, as nothing loads. */
	public boolean a() {
		return false;
	}

	/** Shows nothing. */
	public void b() {
	}
}
