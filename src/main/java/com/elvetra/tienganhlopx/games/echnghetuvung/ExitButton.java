/*
 * Labeled rectangle button tied to the game activity, whose touch override finishes that activity.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class ExitButton extends LabeledRectangle {
    final GameEchNgheTuVungActivity activity;
    
    ExitButton(GameEchNgheTuVungActivity activity, float pX, float pY, float pWidth,
            float pHeight,
            org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
            org.andengine.opengl.a.a_2 font, int zIndex) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, font, zIndex);
        this.activity = activity;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only an event whose e() equals 1 finishes the activity; every event, matching or not,
        // makes the override return true.
        if (pSceneTouchEvent.e() == 1)
            activity.finish();
        return true;
    }    
}
