/*
 * Sends the boot broadcast, then checks that exactly two alarms are armed, one of them for
 * AlarmReceiver. It then fires the AlarmLibsReceiver one and expects a notification with id 922
 * carrying the start_learn_english text.
 */
package com.elvetra.english.vocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.receiver.AlarmReceiver;
import com.elvetra.libs.receiver.AlarmLibsReceiver;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

	@Test
	public void bootArmsBothAlarmsAndTheWeeklyOnePostsTheStudyReminder() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// The looper must be idled so that the boot receivers actually run before the alarms are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		// The map is keyed by receiver class name, so the get below relies on AlarmLibsReceiver
		// being one of the two keys.
		Map<String, PendingIntent> armed = ReminderTest.armed(app);
		assertEquals(2, armed.size());
		assertTrue(armed.containsKey(AlarmReceiver.class.getName()));

		armed.get(AlarmLibsReceiver.class.getName()).send();
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(app.getString(R.string.start_learn_english),
				shadowOf(shadowOf(notifications).getNotification(922)).getContentText());
	}
}
