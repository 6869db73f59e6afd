/*
 * Checks the translation screens under Robolectric. The target language is first detected and then
 * chosen in a dialog, and both are stored in AppPreferences. TranslateActivityV2 must show a
 * translation that arrives asynchronously, open a touched word in PopupDictionaryActivity and copy
 * the sentence, and TranslateActivity must list the distinct words two to a row. The three later
 * tests store the code fr first, because the popup intents are expected to carry it as EXTRA_TO.
 * waitFor awaits asynchronous results by alternating real sleeps with draining the main looper.
 */
package com.elvetra.libs.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvetra.english.vocabulary.Splash;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.ViewIds;
import com.elvetra.libs.dialog.LocaleUtils;
import com.elvetra.libs.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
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
public class TranslateJobsTest {
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void startHosts() throws Exception {
		LocalHosts.start();
	}

	/**
	 * Polls done up to 200 times, each time sleeping 50 ms of real time and then running what is
	 * queued on the paused main looper, so a result posted to the UI thread gets applied. That
	 * caps the wait at about 10 seconds of sleeping. On timeout it returns quietly and leaves the
	 * next assertion to fail.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void firstStartStoresTheDeviceLanguageOrOtherAndTheDialogStoresTheChoice() {
		// With the default locale zh_CN and no stored code, starting Splash is expected to store
		// the code zh-CN together with its display name.
		Locale.setDefault(Locale.CHINA);
		Robolectric.buildActivity(Splash.class).setup();
		assertEquals("zh-CN", AppPreferences.getCodeLanguage(app));
		assertEquals("中文 (简体)", AppPreferences.getLanguage(app));

		// Clearing the stored code lets initLanguage detect the language again, and a Swedish
		// locale is expected to fall back to the code other.
		AppPreferences.setCodeLanguage(app, "");
		Locale.setDefault(new Locale("sv", "SE"));
		LocaleUtils.initLanguage(app);
		assertEquals("other", AppPreferences.getCodeLanguage(app));
		assertEquals("Other", AppPreferences.getLanguage(app));

		boolean[] picked = {false};
		// clickOnItem(1) picks the second list entry, which is expected to be English; the flag
		// records that the listener passed in was also called.
		PopupDictionaryActivity.showLanguageDialog(app, v -> picked[0] = true, true, true);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("en", AppPreferences.getCodeLanguage(app));
		assertEquals("English", AppPreferences.getLanguage(app));
		assertTrue(picked[0]);
	}

	@Test
	public void sentenceTranslationShowsTheTranslationOpensATouchedWordAndCopies() throws Exception {
		AppPreferences.setCodeLanguage(app, "fr");
		String sentence = "Our teacher is very kind today.";
		Activity activity = Robolectric.buildActivity(TranslateActivityV2.class, new Intent(app, TranslateActivityV2.class)
				.putExtra("isAllowCopy", true).putExtra("sentence", sentence)).setup().get();
		TextView english = activity.findViewById(ViewIds.example_en), translation = activity.findViewById(ViewIds.example_vi);
		assertEquals(sentence, english.getText().toString());
		waitFor(() -> translation.getVisibility() == View.VISIBLE);
		// Only teacher and kind come back replaced, so the rest of the sentence stays as written.
		assertEquals("Our enseignant is very gentil today.", translation.getText().toString());

		// A bare ACTION_UP at (1,1), at the very start of the text, is expected to open the popup
		// for the first word, Our, with the stored fr as target.
		english.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		Intent popup = shadowOf(activity).getNextStartedActivity();
		assertEquals(PopupDictionaryActivity.class.getName(), popup.getComponent().getClassName());
		assertEquals("Our", popup.getStringExtra("EXTRA_WORD"));
		assertEquals("fr", popup.getStringExtra("EXTRA_TO"));

		// This screen was started with isAllowCopy true, so its copy button is expected to put the
		// English sentence on the clipboard, not the translation.
		activity.findViewById(ViewIds.btnCopy).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(sentence, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		// A second screen, started without isAllowCopy, for a sentence with no translation: the
		// translation view must still become visible, showing error_mess_translate.
		TextView failed = Robolectric.buildActivity(TranslateActivityV2.class, new Intent(app, TranslateActivityV2.class)
				.putExtra("sentence", "Xyzzy!")).setup().get().findViewById(ViewIds.example_vi);
		waitFor(() -> failed.getVisibility() == View.VISIBLE);
		assertEquals(app.getString(StringRes.error_mess_translate), failed.getText().toString());
	}

	@Test
	public void wordListShowsTwoWordsARowEachOpeningTheDictionary() {
		AppPreferences.setCodeLanguage(app, "fr");
		Activity activity = Robolectric.buildActivity(TranslateActivity.class, new Intent(app, TranslateActivity.class)
				.putExtra("sentence", "Hi, my friend! Hi again.")).setup().get();
		ViewGroup rows = activity.findViewById(ViewIds.container);
		// Once punctuation is dropped and the repeated Hi is counted once, four words remain (Hi,
		// my, friend, again), which makes two rows of two; again is the second word of the second
		// row.
		assertEquals(2, rows.getChildCount());
		TextView last = rows.getChildAt(1).findViewById(ViewIds.txtWord2);
		assertEquals("again", last.getText().toString());

		last.performClick();
		Intent popup = shadowOf(activity).getNextStartedActivity();
		assertEquals("again", popup.getStringExtra("EXTRA_WORD"));
		assertEquals("fr", popup.getStringExtra("EXTRA_TO"));
	}

	@Test
	public void doubledCommasStayInTheTranslationAndALineBrokenWordIsListedOnce() throws Exception {
		AppPreferences.setCodeLanguage(app, "fr");
		// Two commas in a row and a line break: the translation must keep both, while the word
		// list strips them.
		String sentence = "Our teacher is kind,, kind\n today.";
		TextView translation = Robolectric.buildActivity(TranslateActivityV2.class, new Intent(app, TranslateActivityV2.class)
				.putExtra("sentence", sentence)).setup().get().findViewById(ViewIds.example_vi);
		waitFor(() -> translation.getVisibility() == View.VISIBLE);
		assertEquals("Our enseignant is gentil,, gentil\n today.", translation.getText().toString());

		ViewGroup rows = Robolectric.buildActivity(TranslateActivity.class, new Intent(app, TranslateActivity.class)
				.putExtra("sentence", sentence)).setup().get().findViewById(ViewIds.container);
		List<String> words = new ArrayList<>();
		for (int i = 0; i < rows.getChildCount(); i++)
			for (int id : new int[] { ViewIds.txtWord1, ViewIds.txtWord2 })
				words.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
		// Five distinct words, with the repeated kind listed once, fill three rows and leave the
		// last row's second slot empty.
		assertEquals(Arrays.asList("Our", "teacher", "is", "kind", "today", ""), words);
	}
}
