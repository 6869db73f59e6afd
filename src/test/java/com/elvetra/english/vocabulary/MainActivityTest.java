/*
 * Tests the start of the app and the main screen under Robolectric. startApp runs Splash, follows
 * the intent it starts into MainActivity and drops a pop-up ad start if one came first. The other
 * test classes use startApp and ownExternalStorage too. Tests set scores, progress and remind
 * words before or after startup and then read the level rows, the tabs and the intents that clicks
 * start. The row helper builds a fresh level row on every call, so a row has to be fetched again
 * after prefs change.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.google.android.gms.games.Games;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** The start and the main screen: levels, locks, the level row's menu, the tabs and the menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 300 rounds of 20 ms, about 6 seconds, each one running the main-looper tasks that
		// are due.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Pins external storage to this test's folder. Robolectric picks it lazily, so a thread an
	 * earlier test left running could otherwise point it at that test's folder.
	 */
	static void ownExternalStorage() {
		// Must run before anything resolves external storage in a test.
		ShadowEnvironment.setExternalStoragePublicDirectory(RuntimeEnvironment.getTempDirectory().createIfNotExists("external-files"));
	}

	/** Starts the app as the launcher does and follows Splash to the main screen. */
	public static MainActivity startApp() throws InterruptedException {
		ownExternalStorage();
		// Splash finds where to go on a background thread, hence the wait for its start.
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		// MainActivity is built from Splash's own intent, so any extras it sets reach it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Runs the startup work the main screen posted before checking for an ad start.
		shadowOf(Looper.getMainLooper()).idle();
		// the house pop-up ad, when the ad list has come in by then
		Intent popup = shadowOf(main).peekNextStartedActivity();
		// Only an ad start is dropped; any other start stays queued for the caller.
		if (popup != null && popup.getComponent().getClassName().endsWith("PopupAdsActivity")) {
			shadowOf(main).getNextStartedActivity();
		}
		return main;
	}

	private static View row(MainActivity main, int position) {
		ListView list = (ListView) main.homeFragment.getView().findViewById(R.id.list_view);
		// The adapter has one row before the levels, so level position p is adapter position p +
		// 1.
		return list.getAdapter().getView(position + 1, null, list);
	}

	@Test
	public void firstStartInstallsTheLevelDataAndOpensTheMainScreen() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// One Splash run counts as one open.
		assertEquals(1, AppPreferences.getOpenCount(ctx));
		File data = new File(ctx.getExternalFilesDir(null), ".tienganhlopx/data");
		// Each level from 6 to 13 gets its database file under the external files folder.
		for (int level = 6; level <= 13; level++) {
			assertTrue(new File(data, "tienganhlop" + level + "_encode_v3.db").isFile());
		}
	}

	@Test
	public void levelsShowScoresAndProgressAndTheRemindTabIsPageOne() throws Exception {
		// Set before the app starts, so the first binding of the rows reads them.
		PrefsStore.setLevelScore(ctx, 7, 12);
		PrefsStore.setLevelProgress(ctx, 7, 40);
		MainActivity main = startApp();
		ListView list = (ListView) main.homeFragment.getView().findViewById(R.id.list_view);
		// The adapter holds two rows besides the levels, so eight levels give a count of ten.
		assertEquals(8, list.getAdapter().getCount() - 2);
		View grade7 = row(main, 1);
		assertEquals("Grade 7 (12 points )", ((TextView) grade7.findViewById(R.id.tv_title)).getText().toString());
		assertEquals(40, ((NumberProgressBar) grade7.findViewById(R.id.number_progress_bar)).getProgress());

		WordDetail apple = new WordDetail();
		apple.setText("apple");
		apple.setIndex(1);
		apple.setCls(6);
		try (VocabularyDbHelper db = new VocabularyDbHelper(ctx)) {
			// -2 is the list id that RemindTabTest also uses to load the remind words.
			db.saveEntry(apple, -2);
		}
		main.viewPager.setCurrentItem(1);
		// Gives the pager's page change 500 ms of main-looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, MainActivity.currentPage);
		ListView remind = main.wordListFragment.getListView();
		// Counts only word rows: the list's header and footer views are taken off the total.
		waitFor(() -> remind.getCount() - remind.getHeaderViewsCount() - remind.getFooterViewsCount() == 1);
	}

	@Test
	public void menuOpensAccountOtherAppsAndSettingsAndTheChatButtonTheChat() throws Exception {
		MainActivity main = startApp();
		main.findViewById(R.id.img_menu_chat).performClick();
		assertEquals("com.elvetra.libs.chat.MainChatActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Items and expected screens are matched by index.
		int[] items = {R.id.action_account, R.id.popup_menu_otherapp, R.id.popup_menu_setting};
		String[] screens = {"com.elvetra.libs.account.SignInActivity", "com.elvetra.libs.ads.AdsListActivity",
				SettingActivity.class.getName()};
		for (int i = 0; i < items.length; i++) {
			// The popup is reopened for each item, and its listener is called with that item.
			main.menuButton.performClick();
			PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
			shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(items[i]));
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i], started.getComponent().getClassName());
		}
	}

	@Test
	public void laterLevelsOpenAtFifteenPercentOfThePreviousAndTheUpgradeEndsUnpaid() throws Exception {
		MainActivity main = startApp();
		row(main, 0).findViewById(R.id.item_home).performClick();
		// The first level is open from the start.
		assertEquals(6, shadowOf(main).getNextStartedActivity().getIntExtra("EXTRA_PUT_CLASS", 0));

		View grade9 = row(main, 3);
		assertEquals(View.VISIBLE, grade9.findViewById(R.id.img_lock).getVisibility());
		grade9.findViewById(R.id.item_home).performClick();
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		// The upgrade dialog names the previous level, Grade 8, whose progress unlocks Grade 9.
		assertTrue(shadowOf(upgrade).getMessage().toString().contains("Grade 8"));
		upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Under test the purchase fails: nothing is marked purchased and an error dialog follows.
		assertFalse(PrefsStore.isPurchased(ctx));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Error purchasing"));
		assertEquals(View.VISIBLE, row(main, 3).findViewById(R.id.img_lock).getVisibility());
		// The ad area stays visible without a purchase.
		assertEquals(View.VISIBLE, ((View) main.findViewById(R.id.lnAdmob).getParent()).getVisibility());

		// 15 percent on level 8 is enough to unlock level 9.
		PrefsStore.setLevelProgress(ctx, 8, 15);
		grade9 = row(main, 3);
		// Re-fetched, because a row view reflects the prefs as they were at its own binding.
		assertEquals(View.GONE, grade9.findViewById(R.id.img_lock).getVisibility());
		grade9.findViewById(R.id.item_home).performClick();
		assertEquals(9, shadowOf(main).getNextStartedActivity().getIntExtra("EXTRA_PUT_CLASS", 0));
	}

	@Test
	public void levelRowPlaysGamesAndSpeakingWithTheLevelsWordsAndSubmitsItsScore() throws Exception {
		MainActivity main = startApp();
		// An empty code makes the game button ask for a language first.
		AppPreferences.setCodeLanguage(ctx, "");
		View grade6 = row(main, 0);
		grade6.findViewById(R.id.lnPlayGameLesson).performClick();
		AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the second language in the chooser; the game then starts.
		shadowOf(languages).clickOnItem(1);
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent games = shadowOf(main).getNextStartedActivity();
		assertEquals("com.elvetra.tienganhlopx.games.GameHomeActivity", games.getComponent().getClassName());
		// 18 is the word count of all of level 6.
		assertEquals(18, ((ArrayList) AppUtils.deserialize(games.getByteArrayExtra("WORD_ENTRIES_DATA"))).size());

		grade6.findViewById(R.id.lnSpeakingLesson).performClick();
		// No chooser comes up for speaking after the language was picked above.
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		Intent speaking = shadowOf(main).getNextStartedActivity();
		assertEquals("com.elvetra.libs.speaking.SpeakingActivity", speaking.getComponent().getClassName());
		assertEquals(18, ((ArrayList) AppUtils.deserialize(speaking.getByteArrayExtra("EXTRA_WORD_ENTRIES_DATA"))).size());

		PrefsStore.setLevelScore(ctx, 6, 7);
		grade6.findViewById(R.id.imgLeaderBoard).performClick();
		// The score for level 6's leaderboard id reads back as the 7 set just above.
		assertEquals(7L, (long) Games.Leaderboards.scores.get(main.getLeaderboardId(6)));
	}
}
