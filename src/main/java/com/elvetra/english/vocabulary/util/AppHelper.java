/*
 * Static helpers shared across screens. loadAd shows a banner ad in a container unless PrefsStore
 * reports a purchase or no network is up; in those cases it hides the container's parent and
 * returns null. getDbFile turns a level number into a database path through getDbFileName and
 * StorageUtils. The rest check storage, network and screen width, send a progress broadcast, and
 * derive per-level strings through KeyProvider.
 */
package com.elvetra.english.vocabulary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.crypto.KeyProvider;
import com.elvetra.libs.dialog.StorageUtils;

import java.io.File;
import java.util.ArrayList;

public class AppHelper {
	public static ArrayList wordList = null;
	public static ArrayList selectedWords = null;
	public static int maxItems = 10;

	public static AdView loadAd(Activity activity, ViewGroup adviewContainer) {
		AdView adview = null;
		// On the purchased path the container's parent is hidden when a container was given, and
		// null is returned, so callers must null-check the result.
		if (PrefsStore.isPurchased(activity)) {
			if (adviewContainer != null)
				((ViewGroup) adviewContainer.getParent()).setVisibility(View.GONE);
			adview = null;
		} else {
			if (adviewContainer == null)
				return null;

			if (!isNetworkAvailable(activity)) {
				((ViewGroup) adviewContainer.getParent())
						.setVisibility(View.GONE);
				return null;
			}

			// Clearing first keeps at most one ad in the container when loadAd runs again on it.
			adviewContainer.removeAllViews();
			adview = new AdView(activity);
			adview.setAdSize(AdSize.g);
			adview.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
			adview.setLayoutParams(new android.view.ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			adviewContainer.addView(adview);
			adview.loadAd(new d_2().b(b_2.a)
					.b("TEST_DEVICE_ID").a());
		}
		return adview;
	}

	/**
	 * Levels 6 to 13 each get their own file name; any other cls, e.g. 5 or 14, falls back to the
	 * level 13 file.
	 */
	public static String getDbFileName(int cls) {
		String file = DbFileNames.DB_FILE_13;
		switch (cls) {
		case 6:
			file = DbFileNames.DB_FILE_6;
			break;
		case 7:
			file = DbFileNames.DB_FILE_7;
			break;
		case 8:
			file = DbFileNames.DB_FILE_8;
			break;
		case 9:
			file = DbFileNames.DB_FILE_9;
			break;
		case 10:
			file = DbFileNames.DB_FILE_10;
			break;
		case 11:
			file = DbFileNames.DB_FILE_11;
			break;
		case 12:
			file = DbFileNames.DB_FILE_12;
			break;
		case 13:
			file = DbFileNames.DB_FILE_13;
			break;
		}
		return file;
	}

	/**
	 * Returns the absolute path of the located file, or null when StorageUtils finds nothing, so
	 * callers must handle a missing database.
	 */
	public static String getDbFile(Context ctx, int cls) {
		String fileName = getDbFileName(cls);
		File f = StorageUtils.findFile(ctx, ".tienganhlopx" + File.separator
				+ "data", fileName);
		if (f == null)
			return null;
		return f.getAbsolutePath();
	}

	/**
	 * Sent through the application context as a broadcast with action my-event and extra
	 * mess=progress; receivers must register for that action.
	 */
	public static void sendProgressBroadcast(Context ctx) {
		Intent intent = new Intent("my-event");
		intent.putExtra("mess", "progress");
		ctx.getApplicationContext().sendBroadcast(intent);
	}

	public static boolean isStorageMounted() {
		String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * True when maxCount is below 3, e.g. 2 gives true and 3 gives false.
	 */
	public static boolean isBelowThreshold(int maxCount, Context ctx) {
		return maxCount < 3;
	}

	public static String getLevelKey(Context ctx, int cls) {
		// Derives the per-level value from the string resource key and cls through KeyProvider;
		// getLevelSecret uses the secondary variant on the same inputs.
		String key = KeyProvider.md5Salted(ctx.getString(R.string.key), cls);
		return key;
	}

	public static boolean isNetworkAvailable(Context ctx) {
		ConnectivityManager connectivityManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	public static int getScreenWidth(Context ctx) {
		WindowManager wm = (WindowManager) ctx
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;
	}

	public static String getLevelSecret(Context ctx, int cls) {
		String secret = KeyProvider.md5SaltedSecondary(ctx.getString(R.string.key), cls);
		return secret;
	}

}
