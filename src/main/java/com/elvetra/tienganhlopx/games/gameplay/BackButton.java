/*
 * Ties a sprite in VocabularyScene to the activity's back handling: when the touch event's e()
 * code is 1, a BackPressRunnable is posted through host.runOnUiThread and calls
 * activity.onBackPressed there. a returns true for every touch event, not just that one.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import android.app.Activity;

/**
 * Sprite that forwards a touch released on it to the activity's back handler.
 */
class BackButton extends org.andengine.c.e.e {
    final VocabularyScene scene;
    private final EchTuVungGameActivity host;
    private final Activity activity;

    BackButton(VocabularyScene scene,
               float centerX,
               float centerY,
               float width,
               float height,
               org.andengine.opengl.c.c.b region,
               org.andengine.opengl.d.e vbo,
               EchTuVungGameActivity host,
               Activity activity) {
        super(centerX, centerY, width, height, region, vbo);
        this.scene = scene;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 1) {
            host.runOnUiThread(new BackPressRunnable(this, activity));
        }
        return true;
    }
}
