package com.elvetra.libs.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.elvetra.libs.ViewIds;
import com.elvetra.libs.ads.PopupAdsActivity;
import com.elvetra.libs.entry.AdEntry;
import com.elvetra.libs.prefs.AppPreferences;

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
	public void popupAdShowsAppsNotInstalledUpToTheirCountAndOpensTheStorePage() throws Exception {
		LocalHosts.start();
		Context app = RuntimeEnvironment.getApplication();
		PackageInfo dictionary = new PackageInfo();
		dictionary.packageName = "com.vn.dic.e.v.ui";
		shadowOf(app.getPackageManager()).installPackage(dictionary);
		AppHelper.adEntries = new java.util.ArrayList();
		AppHelper.fetchAdsInBackground(app, "http://download.app.example/ad/national/ad_en.xml", ".tienganhlopx", "ad_popup.xml");
		for (int i = 0; i < 100 && AppHelper.adEntries.size() < 3; i++) Thread.sleep(100);
		Activity main = Robolectric.setupActivity(Activity.class);

		String shown = "";
		ShadowActivity.IntentForResult first = null;
		while (AppHelper.showPopupAd(main)) {
			ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
			assertEquals(1114, started.requestCode);
			shown += ((AdEntry) started.intent.getSerializableExtra(PopupAdsActivity.itemShowAdKey)).getPack() + " ";
			if (first == null) first = started;
		}
		assertEquals("example.apps.flashcards example.apps.flashcards example.apps.grammar ", shown);
		assertEquals(2, AppPreferences.getInt(app, "example.apps.flashcards"));

		Activity popup = Robolectric.buildActivity(PopupAdsActivity.class, first.intent).setup().get();
		assertEquals("Word Flashcards", ((TextView) popup.findViewById(ViewIds.appName)).getText().toString());
		popup.findViewById(ViewIds.btnShowAd).performClick();
		assertEquals(1, shadowOf(popup).getResultCode());
		assertEquals("market://details?id=example.apps.flashcards", shadowOf(popup).getNextStartedActivity().getDataString());
		assertTrue(popup.isFinishing());
	}
}
