/*
 * Entity tied to a QuitController: its overridden a calls the controller's onQuit only when the
 * event's f() is true, and it returns true for every event, matched or not.
 */
package com.elvetra.tienganhlopx.games.gameplay;

class QuitButton extends org.andengine.c.e.e {
    final QuitController controller;

    QuitButton(QuitController controller, final float pX, final float pY,
               final float pWidth, final float pHeight,
               final org.andengine.opengl.c.c.b pTextureRegion, final org.andengine.opengl.d.e vbo) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, vbo);
        this.controller = controller;

    }

    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {

        if (pSceneTouchEvent.f()) {
            this.controller.onQuit();
        }
        return true;
    }
}
