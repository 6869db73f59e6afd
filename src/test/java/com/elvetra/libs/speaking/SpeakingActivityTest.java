/*
 * Drives SpeakingActivity, a list of words to listen to, record and have recognized, under
 * Robolectric. The media player, recorder, text-to-speech and package manager are all shadowed.
 * open builds the activity from a serialized WordDetail list, then finishes text-to-speech setup
 * by hand. Helpers read the list rows, the SpeakingFragment's adapter and the star icons. Scores
 * are Question levels in SpeakingDatabaseHelper, which tests store beforehand or read back
 * afterwards. Some steps sleep in real time because the code under test waits on Timer threads
 * that fake looper time does not advance.
 */
package com.elvetra.libs.speaking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.tienganhlopx.games.DrawableIds;
import com.elvetra.tienganhlopx.games.ViewIds;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.question.Question;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeakingActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void mediaFilesPlay() {
		// Every data source reports 1000 ms, so any file the player is given can prepare and
		// start.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts the list as the level row's speaking button does. */
	private ActivityController<SpeakingActivity> open(String... words) {
		ArrayList<WordDetail> list = new ArrayList<>();
		for (String w : words) {
			WordDetail d = new WordDetail();
			d.setText(w);
			// Each word gets class 6 and the hint "<word>.mp3". The listen test places apple.mp3
			// under .tienganhlopx/data/6_v1/audio to match those values.
			d.setTranslation("nghĩa " + w);
			d.setCls(6);
			d.setHint(w + ".mp3");
			list.add(d);
		}
		Intent intent = new Intent(app, SpeakingActivity.class).putExtra("type", 1).putExtra("EXTRA_TITLE", "Lesson 1")
				.putExtra("PUT_DATA_COLOR_HEADER", 0xff1e88e5).putExtra("EXTRA_WORD_ENTRIES_DATA", AppUtils.serialize(list));
		ActivityController<SpeakingActivity> c = Robolectric.buildActivity(SpeakingActivity.class, intent).setup();
		idle();
		// Calling onInit with SUCCESS by hand finishes the engine's setup before any tap, so later
		// speak calls are recorded.
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return c;
	}

	private SpeakingActivity start(String... words) {
		return open(words).get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View row(SpeakingActivity a, int i) {
		// Idles first so pending list layout is done; i counts visible children, so only rows on
		// screen can be reached.
		idle();
		return ((ListView) a.findViewById(ViewIds.grid_view)).getChildAt(i);
	}

	private static SpeakingAdapter adapter(SpeakingActivity a) {
		// Reaches the adapter through the fragment added under the tag "fragment".
		return ((SpeakingFragment) a.getSupportFragmentManager().findFragmentByTag("fragment")).adapter;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Counts the three star icons whose drawable is the on star, giving a result from 0 to 3.
	 */
	private static int stars(View row) {
		int n = 0;
		for (int id : new int[] { ViewIds.img_star1, ViewIds.img_star2, ViewIds.img_star3 })
			if (shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId() == DrawableIds.item_speaking_star_on)
				n++;
		return n;
	}

	private String spoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}

	private static ShadowMediaPlayer.State playerState(SpeakingActivity a) {
		return shadowOf(adapter(a).mediaPlayer).getState();
	}

	private static File write(File f) throws Exception {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[] { 1 });
		return f;
	}

	private void storeLevel(String word, int level) {
		Question scored = new Question();
		scored.setText(word);
		scored.setLevel(level);
		new SpeakingDatabaseHelper(app).saveItem(scored);
	}

	@Test
	public void listsWordsNumberedWithMeaningsScoredFirst() {
		// A stored level of 2 gives house two stars and puts it ahead of apple, which has no level
		// and no stars.
		storeLevel("house", 2);

		SpeakingActivity a = start("apple", "house");

		assertEquals("Lesson 1", text(a.getWindow().getDecorView(), ViewIds.txtTitle));
		assertEquals("1. house", text(row(a, 0), ViewIds.tv_word));
		assertEquals("nghĩa house", text(row(a, 0), ViewIds.tv_trans));
		assertEquals(2, stars(row(a, 0)));
		assertEquals("2. apple", text(row(a, 1), ViewIds.tv_word));
		assertEquals(0, stars(row(a, 1)));
	}

	@Test
	public void listenPlaysTheSoundFileOrSpeaksTheWord() throws Exception {
		write(new File(app.getExternalFilesDirs(null)[0], ".tienganhlopx/data/6_v1/audio/apple.mp3"));
		SpeakingActivity a = start("apple", "house");

		// apple has a sound file, so the player starts and nothing is spoken; house has no file,
		// so its text is spoken.
		row(a, 0).findViewById(ViewIds.img_sound).performClick();
		assertEquals(ShadowMediaPlayer.State.STARTED, playerState(a));
		assertNull(spoken());

		row(a, 1).findViewById(ViewIds.img_sound).performClick();
		assertEquals("house", spoken());
	}

	@Test
	public void recordsAfterCountdownThenPlaysItAndStopEndsEarly() throws Exception {
		SpeakingActivity a = start("good morning");
		View row = row(a, 0);
		// The record button first shows a 2-second countdown before the recorder starts.
		row.findViewById(ViewIds.record_up).performClick();
		idle();
		assertEquals("2", text(row, ViewIds.text_recording));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("Recording", text(row, ViewIds.text_recording));
		ShadowMediaRecorder recorder = shadowOf(adapter(a).recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		// Output goes to .tienganhlopx/record in external storage, with the word's space replaced
		// by an underscore.
		assertEquals(new File(Environment.getExternalStorageDirectory(), ".tienganhlopx/record/good_morning.mp3").getPath(),
				recorder.getOutputPath());
		write(new File(recorder.getOutputPath())); // what the microphone gives

		Thread.sleep(4500); // the word's wait delay, on a Timer thread
		// Idling then runs what the timer posted. The recorder is released and set to null, the
		// replay panel shows, and the new clip starts playing.
		idle();
		assertNull(adapter(a).recorder);
		assertEquals(View.VISIBLE, row.findViewById(ViewIds.ln_record_under).getVisibility());
		assertEquals(ShadowMediaPlayer.State.STARTED, playerState(a));

		// Records again from the lower panel, then stop ends it before the timer does. The
		// recorder becomes null at once, the recording panel hides and the replay panel stays
		// visible.
		row.findViewById(ViewIds.record_under).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(adapter(a).recorder).getState());
		row.findViewById(ViewIds.stop_record).performClick();
		assertNull(adapter(a).recorder);
		assertEquals(View.GONE, row.findViewById(ViewIds.ln_recording).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(ViewIds.ln_record_under).getVisibility());
	}

	@Test
	public void replayPlaysOwnRecordingThenTheWord() throws Exception {
		write(new File(Environment.getExternalStorageDirectory(), ".tienganhlopx/record/apple.mp3"));
		// The recorded flag and the recording file are both in place before the list opens.
		RecordPrefs.saveRecorded(app, "apple", true);
		SpeakingActivity a = start("apple");

		row(a, 0).findViewById(ViewIds.play_sound_recorded).performClick();
		assertEquals(ShadowMediaPlayer.State.STARTED, playerState(a));
		assertNull(spoken());
		// After 4.5 s of real time, the word itself is spoken following the recording.
		Thread.sleep(4500);
		assertEquals("apple", spoken());
	}

	private void addRecognizer() {
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "com.google.android.googlequicksearchbox";
		recognizer.activityInfo.name = "VoiceSearch";
		// Registers a resolver for the speech intent so the activity finds a recognizer.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
	}

	@Test
	public void recognitionScoresStarsAndStoresThem() {
		addRecognizer();
		SpeakingActivity a = start("apple", "banana", "cherry");

		// Expected levels: an exact match, ignoring case, scores 3; a near miss scores 2; anything
		// else scores 1.
		String[] said = { "Apple", "banan", "zzz" }; // exact, close, other
		for (int i = 0; i < said.length; i++) {
			row(a, i).findViewById(ViewIds.tv_start_voice_recognize).performClick();
			Intent asked = shadowOf(a).getNextStartedActivity();
			assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());
			// Each result comes back through receiveResult with a single recognition guess.
			shadowOf(a).receiveResult(asked, Activity.RESULT_OK,
					new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(said[i]))));
		}

		HashMap<String, Integer> stored = new HashMap<>();
		for (Object o : new SpeakingDatabaseHelper(app).loadItems(false))
			stored.put(((Question) o).getText(), ((Question) o).getLevel());
		assertEquals(Integer.valueOf(3), stored.get("apple"));
		assertEquals(Integer.valueOf(2), stored.get("banana"));
		assertEquals(Integer.valueOf(1), stored.get("cherry"));
		assertEquals(3, stars(row(a, 0)));
		assertEquals(1, stars(row(a, 2)));
	}

	@Test
	public void offlineTapStartsNoRecognitionAndKeepsTheStoredLevel() {
		storeLevel("house", 2);
		addRecognizer();
		SpeakingActivity a = start("house");
		// Set after start, so the list opens online and the tap then sees no active network.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		row(a, 0).findViewById(ViewIds.tv_start_voice_recognize).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(2, ((Question) new SpeakingDatabaseHelper(app).loadItems(false).get(0)).getLevel());
	}

	@Test
	public void withoutRecognizerOffersToInstallIt() {
		SpeakingActivity a = start("apple");
		row(a, 0).findViewById(ViewIds.tv_start_voice_recognize).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With no recognizer installed, the tap shows an install dialog. Its positive button opens
		// the store page for the recognizer's package.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("market://details?id=com.google.android.googlequicksearchbox",
				shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void popupRecorderCountsDownRecordsAndFinishes() {
		SpeakingActivity a = start("apple");
		// img_record opens RecordActivity as a popup for this row's word.
		row(a, 0).findViewById(ViewIds.img_record).performClick();
		Intent popup = shadowOf(a).getNextStartedActivity();
		assertEquals(RecordActivity.class.getName(), popup.getComponent().getClassName());

		RecordActivity r = Robolectric.buildActivity(RecordActivity.class, popup).setup().get();
		idle();
		assertEquals("apple", ((TextView) r.findViewById(ViewIds.tv_word)).getText().toString());
		// Shows a 2-second countdown, then records into .tienganhlopx/record/apple.mp3. Done
		// finishes the popup and sets its recorder to null.
		assertEquals("2", r.countdownView.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("Start speaking", r.countdownView.getText().toString());
		assertEquals(new File(Environment.getExternalStorageDirectory(), ".tienganhlopx/record/apple.mp3").getPath(),
				shadowOf(r.recorder).getOutputPath());
		r.findViewById(ViewIds.btnDone).performClick();
		assertTrue(r.isFinishing());
		assertNull(r.recorder);

		// A second popup left alone finishes by itself within 11 s of fake time.
		RecordActivity timed = Robolectric.buildActivity(RecordActivity.class, popup).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertTrue(timed.isFinishing());
	}

	@Test
	public void leavingTheListReportsThePracticeLikeAGame() {
		ActivityController<SpeakingActivity> c = open("apple");
		row(c.get(), 0).findViewById(ViewIds.record_up).performClick();
		// Pausing sends a broadcast whose action is the package name, with type 1 and a serialized
		// list of Questions. After one record press, apple counts one correct practice.
		c.pause();

		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent report = sent.get(sent.size() - 1);
		assertEquals(app.getPackageName(), report.getAction());
		assertEquals(1, report.getIntExtra("type", 0));
		Question practised = (Question) ((ArrayList) AppUtils.deserialize(report.getByteArrayExtra("LIST_ENTRY_EXTRA"))).get(0);
		assertEquals("apple", practised.getText());
		assertEquals(1, practised.getCorrectCount());
	}
}
