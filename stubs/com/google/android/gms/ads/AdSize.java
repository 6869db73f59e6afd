// Stand-in for Google Mobile Ads' AdSize; g is the smart banner size.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize g = new AdSize();

	private AdSize() {
	}
}
