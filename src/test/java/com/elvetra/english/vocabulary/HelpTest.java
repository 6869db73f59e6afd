/*
 * Starts the help screen under Robolectric and checks that its web view last loaded the help page
 * from the app's assets.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.elvetra.english.vocabular.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	@Test
	public void helpShowsTheBundledPage() throws Exception {
		HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
		WebView page = (WebView) help.findViewById(R.id.webViewHelp);

		assertEquals("file:///android_asset/activity_help.html", shadowOf(page).getLastLoadedUrl());
		// Opening the asset throws if it is absent, so the URL check cannot pass with no page
		// bundled.
		help.getAssets().open("activity_help.html").close();
	}
}
