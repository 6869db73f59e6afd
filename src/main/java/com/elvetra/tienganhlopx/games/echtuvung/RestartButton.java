/*
 * Replay button shown only outside test mode. Touching it rebuilds the board for a new round
 * through restartLevel.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class RestartButton extends LabeledRectangle {
    final GameEchTuVungActivity activity;

    RestartButton(GameEchTuVungActivity activity, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.a.a_2 labelStyle, int labelPriority) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, labelStyle, labelPriority);
        this.activity = activity;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // There is no e() check, unlike the exit buttons, so each touch event delivered here runs
        // restartLevel again.
        activity.restartLevel();
        return true;
    }
}
