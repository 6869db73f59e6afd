// Stand-in for the Facebook SDK's FacebookSdk under its ProGuard name.
package com.facebook;

import android.content.Context;

public class u {
	/** sdkInitialize: nothing to set up. */
	public static void a(Context context) {
	}
}
