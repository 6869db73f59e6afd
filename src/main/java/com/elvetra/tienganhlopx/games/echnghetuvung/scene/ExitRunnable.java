/*
 * Runnable that ExitButtonSprite hands to runOnUiThread; run calls onBackPressed on the activity
 * it was given, which the button passes as its target.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

import com.elvetra.tienganhlopx.games.BaseGameActivity;

class ExitRunnable implements Runnable {
    final ExitButtonSprite owner;
    private final BaseGameActivity activity;

    ExitRunnable(ExitButtonSprite owner, BaseGameActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
