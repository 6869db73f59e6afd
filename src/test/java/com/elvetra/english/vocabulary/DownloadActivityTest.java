/*
 * Checks the two result codes DownloadActivity finishes with: 1 when the intent has a filename but
 * no url, and 4 when the url names a pack that the started host does not serve.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.hosts.WordPacks;

/** The download screen closes when there is nothing to fetch. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DownloadActivityTest {

	@Test
	public void noUrlOrAMissingPackClosesTheScreen() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("filename", "99_v1.zip");
		DownloadActivity noUrl = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
		// With no url the screen finishes during setup, so no waiting is needed.
		assertTrue(noUrl.isFinishing());
		assertEquals(1, shadowOf(noUrl).getResultCode());

		WordPacks.start();
		DownloadActivity missing = Robolectric.buildActivity(DownloadActivity.class,
				intent.putExtra("url", "http://downloads.example/word_play/99.zip")).setup().get();
		// Waits up to 200 rounds of 20 ms, about 4 s, running the main looper until the failed
		// fetch finishes the screen.
		for (int i = 0; i < 200 && !missing.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(4, shadowOf(missing).getResultCode());
	}
}
