/*
 * Labeled rectangle bound to the game activity; its overridden a compares the event's e() with 1
 * and calls finish on that activity only when they match, and it returns true for every event,
 * matched or not.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class ExitButton extends LabeledRectangle {
    final EchTuVungGameActivity activity;

    ExitButton(EchTuVungGameActivity activity, final float pX, final float pY,
            final float pWidth, final float pHeight,
            final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e vbo,
            final org.andengine.opengl.a.a_2 letterFont, int color) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, vbo, letterFont, color);
        this.activity = activity;
    }

    /**
     * A touch released on the button calls finish on the activity.
     */
    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.e() == 1) {
            activity.finish();
        }
        return true;
    }
}
