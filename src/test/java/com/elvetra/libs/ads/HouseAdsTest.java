/*
 * Checks the other-apps screen, which downloads an ad list from a local host, shows it with
 * installed apps moved to the end, and opens an ad's store page. Before each test one listed app
 * is installed in the package manager, so the expected order ends with that app.
 */
package com.elvetra.libs.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.prefs.AppPreferences;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.hosts.LocalHosts;

@RunWith(RobolectricTestRunner.class)
public class HouseAdsTest {
	static final String URL = "http://download.app.example/ad/national/ad_en.xml";
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void installDictionaryApp() throws Exception {
		LocalHosts.start();
		PackageInfo info = new PackageInfo();
		info.packageName = "com.vn.dic.e.v.ui";
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/**
	 * Idles and sleeps 50 ms, up to 200 rounds (about ten seconds), and then returns whether or
	 * not the condition held; the assertions that follow catch a timeout.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * The extra carries the list URL, the storage directory name, and the file name the list is
	 * cached under.
	 */
	Activity startList() {
		return Robolectric.buildActivity(AdsListActivity.class, new Intent(app, AdsListActivity.class)
				.putExtra("PUT_DATA_ADS", new String[] {URL, ".tienganhlopx", "ad_list.xml"})).setup().get();
	}

	@Test
	public void otherAppsListsTheAdsInstalledLastAndOpensTheStorePage() throws Exception {
		Activity activity = startList();
		ListView list = activity.findViewById(ViewIds.listSoft);
		waitFor(() -> list.getAdapter() != null);
		// Rows 0 and count-1 are skipped, so only the ad rows at positions 1 to count-2 are read.
		String[] names = new String[list.getCount() - 2];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((TextView) list.getAdapter().getView(i + 1, null, list).findViewById(ViewIds.appName)).getText().toString();
		}
		assertEquals("[Word Flashcards, Grammar Practice, English-Vietnamese Dictionary]", java.util.Arrays.toString(names));

		// Clicking an ad opens its store page by package id and records 1 under that package name.
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=example.apps.flashcards", shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(1, AppPreferences.getInt(app, "example.apps.flashcards"));
	}

	@Test
	public void otherAppsOfflineWithoutACachedListShowsTheNoNetworkDialog() throws Exception {
		// With no network and no cached list, the screen falls back to the no-network dialog.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		startList();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(StringRes.error_no_network), shadowOf(dialog).getMessage().toString());
	}
}
