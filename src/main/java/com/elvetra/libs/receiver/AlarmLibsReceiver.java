/*
 * On each broadcast, posts a notification that repeats its alert until noticed and opens the app's
 * main activity when tapped. It then plays a bundled sound and vibrates. playAlert is static and
 * can also be called on its own. Its MediaPlayer is released by PlayerReleaseListener once
 * playback completes. onReceive reads both the sound flag and the vibrate flag from
 * AppPreferences.isSoundWhenRemind.
 */
package com.elvetra.libs.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.elvetra.libs.Drawables;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.prefs.AppPreferences;

public class AlarmLibsReceiver extends BroadcastReceiver {
	/**
	 * A fixed id, so each new alarm replaces the notification still showing from the previous one.
	 */
	final private int notificationId = 922;

	static public void playAlert(Context context, boolean ifFlagPlay, boolean ifFlagVibrate) {
		Context mainContext = context;
		if (ifFlagPlay) {
			try {
				AssetManager assetManager = context.getAssets();
				AssetFileDescriptor assetFileDescriptor = assetManager.openFd("HotStreak.mp3");

				MediaPlayer mediaPlayer = new MediaPlayer();
				mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
				// setDataSource has already taken the descriptor's range, so the descriptor is
				// closed right away.
				assetFileDescriptor.close();

				mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
				mediaPlayer.prepare();
				mediaPlayer.setOnCompletionListener(new PlayerReleaseListener());
				mediaPlayer.start();

			} catch (Exception e) {
			}
		}

		// Vibration runs even if playback failed, since the sound's exceptions are caught above. A
		// vibration error is also ignored.
		if (ifFlagVibrate) {
			// start vibrate
			try {
				Vibrator v = (Vibrator) mainContext.getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(2000);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent receiverIntent) {
		String contentTitle = context.getString(StringRes.app_name);
		String contentText = context.getString(StringRes.start_learn_english);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context).setSmallIcon(Drawables.ic_launcher).setContentTitle(contentTitle).setContentText(contentText);

		// The intent names an action built from the package name, not an activity class.
		Intent resultIntent = new Intent(context.getPackageName() + ".MainActivity");
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
		stackBuilder.addNextIntent(resultIntent);
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(resultPendingIntent);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// The flags below are assigned rather than OR-ed, so they replace any flags that build()
		// set.
		Notification myNotication = notificationBuilder.build();
		// Hide the notification after its selected, repeat the alert until noticed
		myNotication.flags = Notification.FLAG_INSISTENT | Notification.FLAG_AUTO_CANCEL;

		notificationManager.notify(notificationId, myNotication);

		playAlert(context, AppPreferences.isSoundWhenRemind(context), AppPreferences.isSoundWhenRemind(context));

	}

}
