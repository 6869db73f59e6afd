/*
 * Shows the interstitial ad for each message posted to GameHomeActivity's uiHandler, unless the
 * activity is finishing or, on API 17 and up, destroyed. It returns false in both cases, so the
 * Handler's own handleMessage still runs.
 */
package com.elvetra.tienganhlopx.games;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

class HomeMessageCallback implements Handler.Callback {
    final GameHomeActivity activity;

    HomeMessageCallback(GameHomeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
	@Override
    public boolean handleMessage(Message message) {
        if (activity.isFinishing() ||
                (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed()))
            return false;

        activity.showInterstitialAd();
        return false;
    }
}
