// Stand-in for Google Mobile Ads' AdView: an empty banner that loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/** Loads nothing: the banner stays empty. */
	public void loadAd(b_2 request) {
	}
}
