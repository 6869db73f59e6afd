/*
 * Ties an engine entity to one WordRow: every call to the overridden a sets that row's pressed
 * flag and returns true, and WordRow.update acts on the flag on its next call.
 */
package com.elvetra.tienganhlopx.games.gameplay;

class ActivateButton extends org.andengine.c.e.e {
    final WordRow row;

    ActivateButton(WordRow row, final float pX, final float pY,
                   final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e vbo) {
        super(pX, pY, pTextureRegion, vbo);
        this.row = row;

    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {

        this.row.pressed = true;
        return true;
    }

}
