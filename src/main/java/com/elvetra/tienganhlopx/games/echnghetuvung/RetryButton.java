/*
 * Labeled rectangle whose touch override restarts the round on the game activity.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class RetryButton extends LabeledRectangle {
    final GameEchNgheTuVungActivity activity;
    
    RetryButton(GameEchNgheTuVungActivity activity, float pX, float pY, float pWidth,
            float pHeight,
            org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
            org.andengine.opengl.a.a_2 font, int zIndex) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, font, zIndex);
        this.activity = activity;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Unlike ExitButton, no event type is checked, so every event delivered to this button
        // calls restartRound, and each returns true.
        activity.restartRound();
        return true;
    }
    
}
