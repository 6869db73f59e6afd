// Stand-in for Google Play services' GooglePlayServicesUtil: the services count as present.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {
	public static int isGooglePlayServicesAvailable(Context context) {
		return ConnectionResult.SUCCESS;
	}

	public static Dialog getErrorDialog(int code, Activity activity, int requestCode) {
		return new AlertDialog.Builder(activity).setMessage("Google Play services error " + code).create();
	}

	/** isGooglePlayServicesAvailable under its ProGuard name. */
	public static int a(Context context) {
		return isGooglePlayServicesAvailable(context);
	}

	/** getErrorDialog under its ProGuard name. */
	public static Dialog a(int code, Activity activity, int requestCode) {
		return getErrorDialog(code, activity, requestCode);
	}
}
