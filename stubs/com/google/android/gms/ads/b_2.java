// Stand-in for Google Mobile Ads' AdRequest under its ProGuard name; a is the emulator's test device id.
package com.google.android.gms.ads;

public class b_2 {
	public static final String a = "emulator";
}
