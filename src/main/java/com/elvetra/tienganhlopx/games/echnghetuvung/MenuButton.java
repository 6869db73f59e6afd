/*
 * Labeled rectangle that, on its first touch, finishes the game activity and opens the activity's
 * menuClass through GameUtils.openMenu.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.LabeledRectangle;

class MenuButton extends LabeledRectangle {
    final GameEchNgheTuVungActivity activity;
    /**
     * Set to true by the first touch and never cleared in this class, so every later touch on the
     * same button only returns true.
     */
    private boolean menuOpened;
    
    MenuButton(GameEchNgheTuVungActivity activity, float pX, float pY, float pWidth,
                     float pHeight,
                     org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager,
                     org.andengine.opengl.a.a_2 font, int zIndex) {
           super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, font, zIndex);
           this.activity = activity;
    }
    
    /**
     * Only the first delivered touch event runs both steps. finish() only schedules teardown, so the
     * activity can still be passed to openMenu right after.
     */
    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {
            if (menuOpened) {
                return true;
            }
            // The flag is set before finish() and openMenu run, so an event that arrives while
            // they run is stopped by the check above.
            menuOpened = true;
            activity.finish();
            
            GameUtils.openMenu(activity, activity, activity.menuClass);
            
            return true;
    }
}
