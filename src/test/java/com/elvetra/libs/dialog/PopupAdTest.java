/*
 * Runs the Splash screen against local hosts so that it fetches the popup ad list. Then
 * MainActivity is launched four times, recording which ads it asks PopupAdsActivity to show with
 * request code 1114. A package is installed in the shadow package manager before Splash runs.
 * Finally the first popup is opened, and the test checks its app name and that the show button
 * returns result 1, opens the store page for that package and finishes the popup.
 */
package com.elvetra.libs.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.english.vocabulary.Splash;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.ads.PopupAdsActivity;
import com.elvetra.libs.entry.AdEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.hosts.LocalHosts;

@RunWith(RobolectricTestRunner.class)
public class PopupAdTest {

	@Test
	public void mainScreenShowsThePopupAdOfAppsNotInstalledUpToTheirCountAndItOpensTheStorePage() throws Exception {
		LocalHosts.start();
		Context app = RuntimeEnvironment.getApplication();
		PackageInfo dictionary = new PackageInfo();
		dictionary.packageName = "com.vn.dic.e.v.ui";
		// Installed before Splash starts, so the ad filtering already sees this package.
		shadowOf(app.getPackageManager()).installPackage(dictionary);
		// an earlier test's list may still be there: wait for the one Splash fetches now
		AppHelper.adEntries = new java.util.ArrayList();
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Up to 200 rounds of 50 ms, idling the main looper each round. The wait ends only when at
		// least three entries are fetched and Splash has started its next screen.
		for (int i = 0; i < 200 && (AppHelper.adEntries.size() < 3 || shadowOf(splash).peekNextStartedActivity() == null); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent start = shadowOf(splash).getNextStartedActivity();

		String shown = "";
		ShadowActivity.IntentForResult first = null;
		// Four launches, while the expected string names three ads: flashcards twice, then
		// grammar. So flashcards' count of 2 is used up before grammar shows, and exactly one
		// launch shows nothing.
		for (int i = 0; i < 4; i++) {
			Activity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
			ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
			// A launch that started nothing, or started something with another request code,
			// counts as showing no popup.
			if (started == null || started.requestCode != 1114) continue; // not shown
			shown += ((AdEntry) started.intent.getSerializableExtra(PopupAdsActivity.itemShowAdKey)).getPack() + " ";
			if (first == null) first = started;
		}
		assertEquals("example.apps.flashcards example.apps.flashcards example.apps.grammar ", shown);

		Activity popup = Robolectric.buildActivity(PopupAdsActivity.class, first.intent).setup().get();
		assertEquals("Word Flashcards", ((TextView) popup.findViewById(ViewIds.appName)).getText().toString());
		popup.findViewById(ViewIds.btnShowAd).performClick();
		// The show button returns result 1 and opens the store through a market URI for the ad's
		// package.
		assertEquals(1, shadowOf(popup).getResultCode());
		assertEquals("market://details?id=example.apps.flashcards", shadowOf(popup).getNextStartedActivity().getDataString());
		assertTrue(popup.isFinishing());
	}
}
