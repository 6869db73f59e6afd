package com.elvetra.tienganhlopx.games.thunghang.gameplay;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.thunghang.GameThungHangActivity;

/**
 * A touch released on it posts ExitAction instead of calling the activity directly. Activity
 * callbacks such as onBackPressed belong on the UI thread.
 */
class PauseButton extends org.andengine.c.e.e {
    final ScoreHud hud;
    private final BaseGameActivity game;
    private final GameThungHangActivity activity;
    
    PauseButton(ScoreHud hud, float pX, float pY,  float dimension_x, float dimension_y, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, BaseGameActivity game, GameThungHangActivity activity) {
        super(pX, pY, dimension_x, dimension_y, pTextureRegion, pVertexBufferObjectManager);
        this.hud = hud;
        this.game = game;
        this.activity = activity;

    }
    
    @Override
    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
            float pTouchAreaLocalX, float pTouchAreaLocalY) {
    	if (pSceneTouchEvent.e() == 1) {
    		game.runOnUiThread(new ExitAction(this, activity));
    	}
        return true;
    }

}
