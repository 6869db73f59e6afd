/*
 * Posted by BackButton; run calls onBackPressed on the stored Activity, and owner is kept but
 * never read.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import android.app.Activity;

class BackPressRunnable implements Runnable {
    final BackButton owner;
    private final Activity activity;

    BackPressRunnable(BackButton owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
