/*
 * Drives the settings screen through its views and dialogs and checks that each change reaches the
 * preference stores and the screen. Every interaction goes through click, which idles the main
 * looper so posted work finishes before the next assertion, and pickTime builds on it for the time
 * dialogs. The single test keeps one activity for all steps, so each step sees the state the
 * earlier ones left. The back press must come last because it finishes the activity and schedules
 * the reminder alarm.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.receiver.AlarmReceiver;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	SettingActivity settings;

	/**
	 * Clicks the view and then idles the main looper, so listeners that post work or show dialogs
	 * have finished before the caller reads preferences or the latest dialog.
	 */
	void click(int id) {
		settings.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	/**
	 * Opens a time row, sets the picker it shows to the given hour and minute, and confirms with
	 * the positive button. It then idles again so the stored value and the row text are updated.
	 */
	void pickTime(int row, int hour, int minute) {
		click(row);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(hour, minute);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void settingsAreStoredAndShownAndLeavingSchedulesTheReminder() {
		AppPreferences.setCodeLanguage(RuntimeEnvironment.getApplication(), "vi");
		settings = Robolectric.setupActivity(SettingActivity.class);

		// The layout toggle turns reminders off from their starting state, which hides the
		// reminder options; the checkbox then turns them back on.
		click(R.id.checkRemindLayout);
		assertFalse(PrefsStore.isNotifyRemind(settings));
		assertEquals(View.GONE, settings.findViewById(R.id.remindLayout).getVisibility());
		click(R.id.checkRemind);
		assertTrue(PrefsStore.isNotifyRemind(settings));
		assertEquals(View.VISIBLE, settings.findViewById(R.id.remindLayout).getVisibility());

		// Choosing list item 2 stores 3, so the stored count is the item index plus one, and the
		// row shows it as text.
		click(R.id.timeIndaySetting);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(3, PrefsStore.getTimeInDay(settings));
		assertEquals("3", text(R.id.textTimeInDay));
		pickTime(R.id.timeStartSetting, 8, 5);
		pickTime(R.id.timeEndSetting, 20, 30);
		assertEquals(8, PrefsStore.getTimeStartHour(settings));
		assertEquals(30, PrefsStore.getTimeEndMinute(settings));
		// Hours and minutes are shown zero-padded, so 8 and 5 become 08:05.
		assertEquals("08:05", text(R.id.textTimeStart));
		assertEquals("20:30", text(R.id.texttimeEnd));

		// Item 6 of the day list is unticked and the dialog is left through the negative button.
		// Day 6 is then stored as off, day 5 stays on, and the matching day button takes the
		// disabled colour.
		click(R.id.dateRemindSetting);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
		days.getListView().performItemClick(null, 6, 6);
		days.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(PrefsStore.getDateRemindInWeek(settings)[6]);
		assertTrue(PrefsStore.getDateRemindInWeek(settings)[5]);
		assertEquals(settings.getResources().getColor(R.color.common_signin_btn_dark_text_disabled),
				((ColorDrawable) settings.findViewById(R.id.btnSu).getBackground()).getColor());

		// The game flags are read first because their starting values are not fixed here; each
		// click must flip its flag.
		boolean music = GamePrefs.isBackgroundMusicEnabled(settings);
		boolean sound = GamePrefs.isSoundGameEnabled(settings);
		boolean auto = GamePrefs.isAutoAddRemindInGame(settings);
		click(R.id.checkSoundwhenRemindLayout);
		click(R.id.checkMusicBackgroundLayout);
		click(R.id.checkSound);
		click(R.id.lnAddRemindAutoGame);
		assertTrue(AppPreferences.isSoundWhenRemind(settings));
		assertEquals(!music, GamePrefs.isBackgroundMusicEnabled(settings));
		assertEquals(!sound, GamePrefs.isSoundGameEnabled(settings));
		assertEquals(!auto, GamePrefs.isAutoAddRemindInGame(settings));

		// Language item 1 stores the code en, and the row shows the language name that the
		// preferences report.
		click(R.id.ln_choose_language);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("en", AppPreferences.getCodeLanguage(settings));
		assertEquals(AppPreferences.getLanguage(settings), text(R.id.tv_language));

		click(R.id.textHelp);
		assertEquals(HelpActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

		// Leaving through the header back button finishes the screen and schedules an alarm whose
		// pending intent targets AlarmReceiver.
		click(R.id.img_back_header);
		assertTrue(settings.isFinishing());
		AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
		assertEquals(AlarmReceiver.class.getName(), shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation)
				.getSavedIntent().getComponent().getClassName());
	}
}
