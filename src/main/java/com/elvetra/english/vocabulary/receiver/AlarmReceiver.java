/*
 * Shows a periodic vocabulary reminder: onReceive checks the weekday, the time-of-day window and
 * the reminder switch from PrefsStore, then takes the next word after the stored last id from
 * VocabularyDbHelper. It saves that word's position, posts a notification that opens MainActivity,
 * and plays an alert. The stored last id is the only state carried between broadcasts, so each
 * delivery moves the rotation on by one word. playAlert is static and plays an asset sound and
 * vibrates, each on its own flag.
 */
package com.elvetra.english.vocabulary.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.libs.prefs.AppPreferences;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Fixed id, so each new reminder replaces the one still shown instead of stacking.
     */
    private final int notificationId = 922;
    public static int activeCount = 0;

    public static void playAlert(Context context, boolean playSound, boolean vibrate) {
        if (playSound) {
            MediaPlayer mp = null;
            try {
                // The asset is read by offset and length within the package file, and the
                // descriptor may be closed once setDataSource returns; any exception is swallowed,
                // so the sound is simply skipped.
                AssetFileDescriptor descriptor = context.getAssets().openFd("HotStreak.mp3");
                mp = new MediaPlayer();
                mp.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                mp.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                mp.prepare();
                // The listener releases the player when playback ends, since no other reference to
                // it is kept.
                mp.setOnCompletionListener(new ReleasePlayerOnCompletion());
                mp.start();
            } catch (Exception e) {
            }
        }

        if (vibrate) {
            try {
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(2000);
            } catch (Exception e) {
            }
        }
    }

    boolean isWithinActiveHours(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Times become fractional hours, e.g. 22:30 is 22.5, so each compares as one number.
        float timeNow = calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60.0f;
        float timeStart = PrefsStore.getTimeStartHour(context) + PrefsStore.getTimeStartMinute(context) / 60.0f;
        float timeEnd = PrefsStore.getTimeEndHour(context) + PrefsStore.getTimeEndMinute(context) / 60.0f;
        if (timeStart <= timeEnd) {
            return (timeStart <= timeNow && timeNow <= timeEnd);
        }
        // Start after end means the window wraps midnight: with 22:00 to 06:00, 23.0 passes the
        // first test, 3.0 the second, and 12.0 fails both.
        return (timeStart <= timeNow || timeNow <= timeEnd);
    }

    boolean isActiveToday(Context context) {
        // The stored array runs Monday at index 0 to Sunday at 6, while Calendar numbers Sunday
        // first, hence the explicit mapping; any other value gives false.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean[] days = PrefsStore.getDateRemindInWeek(context);
        switch (day) {
            case Calendar.MONDAY:
                return days[0];
            case Calendar.TUESDAY:
                return days[1];
            case Calendar.WEDNESDAY:
                return days[2];
            case Calendar.THURSDAY:
                return days[3];
            case Calendar.FRIDAY:
                return days[4];
            case Calendar.SATURDAY:
                return days[5];
            case Calendar.SUNDAY:
                return days[6];
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isActiveToday(context) || !isWithinActiveHours(context)) {
            return;
        }

		if(!PrefsStore.isNotifyRemind(context)) {
			return;
		}

        VocabularyDbHelper db = new VocabularyDbHelper(context);
        int lastNotifyID = PrefsStore.getNotifyLastId(context);

        // When no word follows the stored id, the id is reset to -1 and the query retried, so the
        // rotation starts over; if it is still null there is nothing to show.
        WordDetail wd = db.nextRemind(lastNotifyID);
        if(wd == null) {
            lastNotifyID = -1;
            PrefsStore.setNotifyLastId(context, lastNotifyID);
            wd = db.nextRemind(lastNotifyID);
        }
        db.close();
        if(wd == null) { return; }
        lastNotifyID = wd.getPosition();
        PrefsStore.setNotifyLastId(context, lastNotifyID);

        String text = wd.getText();
        String title = wd.getTitle();
        
        // A non-empty title is appended, e.g. apple with noun becomes apple (noun).
        if (!title.equals("")) {
        	text = text + " (" + title + ")";
        }
        String des = wd.getSoundName();

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher).setContentTitle(text).setContentText(des);

        Intent notifyIntent = new Intent(context, MainActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        notifyIntent.putExtra("item_id_alarm", wd.getIndex());

        // Adds the back stack
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(notifyIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap opens the latest reminder's word.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // notificationId allows you to update the notification later on.
        Notification notification = mBuilder.build();
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened;
        // FLAG_AUTO_CANCEL removes it on tap.
        notification.flags = Notification.FLAG_INSISTENT
                | Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);

        playAlert(context, AppPreferences.isSoundWhenRemind(context), AppPreferences.isSoundWhenRemind(context));
    }
}
