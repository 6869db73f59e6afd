/*
 * Checks how AppHelper builds its list of ads. One test fetches an ad XML from a local host in the
 * background, then checks that it is cached in app storage and parsed into entries. The other test
 * writes a cache file by hand and parses it without fetching. AppHelper.adEntries is static and
 * shared, so the first test resets it before fetching.
 */
package com.elvetra.libs.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elvetra.libs.StringRes;
import com.elvetra.libs.entry.AdEntry;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.hosts.LocalHosts;

@RunWith(RobolectricTestRunner.class)
public class AdFetchTaskTest {

	@Test
	public void houseAdsAreFetchedCachedAndParsed() throws Exception {
		LocalHosts.start();
		Context context = RuntimeEnvironment.getApplication();
		// Reset so the wait below only ends on entries from this fetch.
		AppHelper.adEntries = new java.util.ArrayList();
		// The URL's language part comes from the app's language string. The download is cached as
		// .tienganhlopx/ads/ad_popup.xml under the external files dir.
		AppHelper.fetchAdsInBackground(context, String.format("http://download.app.example/ad/national/ad_%s.xml", context.getString(StringRes.language)), ".tienganhlopx", "ad_popup.xml");

		// Waits up to 100 × 100 ms, about 10 s, for the background fetch to fill the list.
		for (int i = 0; i < 100 && AppHelper.adEntries.isEmpty(); i++) Thread.sleep(100);

		assertTrue(new File(context.getExternalFilesDir(null), ".tienganhlopx/ads/ad_popup.xml").isFile());
		// The file lists four ads; the one for this app's own package is dropped.
		assertEquals(3, AppHelper.adEntries.size());
		AdEntry first = (AdEntry) AppHelper.adEntries.get(0);
		assertEquals("example.apps.flashcards", first.getPack());
		assertEquals("/icons/flashcards.png", first.getIcon());
		assertEquals(2, first.getNum_popup());
		assertEquals("Learn new words with flashcards.\nWorks offline.", first.getDes());
	}

	@Test
	public void anAdWithoutPackKeepsTheAdsAfterIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getExternalFilesDir(null), ".tienganhlopx/ads/ad_popup.xml");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("<ads><ad appname=\"No pack\" num_popup=\"1\"/>"
				+ "<ad appname=\"Word Flashcards\" pack=\"example.apps.flashcards\" num_popup=\"2\"/></ads>").getBytes("UTF-8"));

		// Reads only the cached file. The ad with no pack attribute is left out, and the ad after
		// it is still parsed.
		List<?> ads = AppHelper.loadAdEntries(context, ".tienganhlopx", "ad_popup.xml");
		assertEquals(1, ads.size());
		assertEquals("example.apps.flashcards", ((AdEntry) ads.get(0)).getPack());
	}
}
