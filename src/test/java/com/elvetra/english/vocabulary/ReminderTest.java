/*
 * Sets up two remind words and a whole-day reminder window, starts the app so it arms its alarms,
 * then fires the reminder alarm by hand. fire sends the pending intent that AlarmReceiver was
 * armed with and returns notification 922, or null if that firing posted nothing. Checks cover the
 * order words cycle in, the tap target, windows that wrap past midnight, the time outside the
 * window and turning reminders off.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.receiver.AlarmReceiver;
import com.elvetra.libs.receiver.AlarmLibsReceiver;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Used by fire to clear and then read the posted notification.
	 */
	NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** Two remind words, a whole-day window, then the first start of the app. */
	@Before
	public void twoWordsAndAWholeDayWindow() throws Exception {
		VocabularyDbHelper db = new VocabularyDbHelper(app);
		// Text, the value given through setSoundName, then the title; run has an empty title.
		String[][] words = {{"apple", "quả táo", "n"}, {"run", "chạy", ""}};
		for (int i = 0; i < 2; i++) {
			WordDetail w = new WordDetail();
			// Indexes 40 and 41; the tap on apple's notification carries 40.
			w.setIndex(40 + i);
			w.setCls(6);
			w.setText(words[i][0]);
			w.setSoundName(words[i][1]);
			w.setTitle(words[i][2]);
			db.saveEntry(w, -2);
		}
		// 0:00 to 23:59, so the test's current time is always inside.
		PrefsStore.setTimeStartHour(app, 0);
		PrefsStore.setTimeEndHour(app, 23);
		PrefsStore.setTimeEndMinute(app, 59);
		// Starting the app arms the alarms that fire reads.
		MainActivityTest.startApp();
	}

	/** The armed alarms by the receiver each one starts. */
	static Map<String, PendingIntent> armed(Context app) {
		Map<String, PendingIntent> armed = new HashMap<>();
		for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
			armed.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName(), alarm.operation);
		return armed;
	}

	/** Fires the scheduled reminder alarm and returns the notification it posted. */
	Notification fire() throws Exception {
		// Clearing first means a null result below comes from this firing alone.
		notifications.cancelAll();
		armed(app).get(AlarmReceiver.class.getName()).send();
		// Runs the broadcast the pending intent sent.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(notifications).getNotification(922);
	}

	@Test
	public void eachAlarmShowsTheNextWordAndTheTapOpensTheRemindTab() throws Exception {
		// Exactly two alarms are armed, one for each receiver.
		assertEquals(Set.of(AlarmReceiver.class.getName(), AlarmLibsReceiver.class.getName()), armed(app).keySet());
		Notification first = fire();
		// The title is the word plus its title in parentheses; the content text is the value set
		// as sound name.
		assertEquals("apple (n)", shadowOf(first).getContentTitle());
		assertEquals("quả táo", shadowOf(first).getContentText());
		// An empty title gives the bare word.
		assertEquals("run", shadowOf(fire()).getContentTitle());
		// After the last word the cycle returns to the first.
		assertEquals("apple (n)", shadowOf(fire()).getContentTitle());

		first.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent tap = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
		// The tap opens the main screen with apple's index, which RemindTabTest shows opens the
		// remind tab.
		assertEquals(40, tap.getIntExtra("item_id_alarm", -1));
	}

	@Test
	public void overnightWindowPostsTheReminder() throws Exception {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Before noon the window runs from 20 to the current hour, after noon from the current
		// hour to 6: at 9 that is 20 to 9, at 15 it is 15 to 6.
		PrefsStore.setTimeStartHour(app, hour < 12 ? 20 : hour);
		// The end minute stays 59 from setup, so the current hour lies inside either window.
		PrefsStore.setTimeEndHour(app, hour < 12 ? hour : 6);
		Notification posted = fire();
		assertNotNull(posted);
		assertEquals("apple (n)", shadowOf(posted).getContentTitle());
	}

	@Test
	public void nothingIsPostedOutsideTheWindowOrWithRemindersOff() throws Exception {
		// Twelve hours from now: at 14 this is 2.
		int away = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24;
		PrefsStore.setTimeStartHour(app, away);
		// Start and end in that one hour, so the current time falls outside.
		PrefsStore.setTimeEndHour(app, away);
		assertNull(fire());

		PrefsStore.setTimeStartHour(app, 0);
		PrefsStore.setTimeEndHour(app, 23);
		// The whole-day window is back, so only the turned-off setting stops the post.
		PrefsStore.setNotifyRemind(app, false);
		assertNull(fire());
	}
}
