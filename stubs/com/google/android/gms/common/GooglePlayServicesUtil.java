// Stand-in for Google Play services' GooglePlayServicesUtil (ProGuard member names): the services count as present.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {
	/** isGooglePlayServicesAvailable. */
	public static int a(Context context) {
		return ConnectionResult.SUCCESS;
	}

	/** getErrorDialog. */
	public static Dialog a(int code, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("Google Play services error " + code).create();
	}
}
