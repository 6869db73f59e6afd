/*
 * On any broadcast it receives, asks MainActivity to schedule the reminder, then AppHelper to
 * schedule the weekly alarm.
 */
package com.elvetra.english.vocabulary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvetra.english.vocabulary.MainActivity;
import com.elvetra.libs.dialog.AppHelper;

public class OnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity.scheduleReminder(context);

        AppHelper.scheduleWeeklyAlarm(context);
    }
}
