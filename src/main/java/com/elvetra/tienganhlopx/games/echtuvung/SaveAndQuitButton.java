/*
 * Exit button for normal play, 220 wide at x 355 beside the replay button. Like the test-mode exit
 * button, it calls finish only for touch events whose e() is 1.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

/**
 * Shown outside test mode. finish saves the record and sends the report.
 */
class SaveAndQuitButton extends LabeledRectangle {
    final GameEchTuVungActivity activity;

    SaveAndQuitButton(GameEchTuVungActivity activity, float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.opengl.a.a_2 labelStyle, int labelPriority) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, labelStyle, labelPriority);
        this.activity = activity;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // finish checks isFinishing, so a second qualifying touch does not save or report again.
        if (pSceneTouchEvent.e() == 1) {
            activity.finish();
        }
        return true;
    }
}
