package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

import com.elvetra.tienganhlopx.games.BaseGameActivity;

class ExitButtonSprite extends org.andengine.c.e.e {
    final GameScene owner;
    private final BaseGameActivity activity;
    /**
     * target receives the back press; activity only supplies the UI thread.
     */
    private final BaseGameActivity target;

    ExitButtonSprite(GameScene owner, float x, float y, float width,
            float height, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.d.e vertexBufferObjectManager,
            BaseGameActivity activity, BaseGameActivity target) {
        super(x, y, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
        this.activity = activity;
        this.target = target;
    }

    /**
     * A touch released on the button posts an exit.
     */
    @Override
    public boolean a(org.andengine.input.a.a_2 event,
            float touchX, float touchY) {
        //exit the game through the back action on the UI thread
        if (event.e() == 1) {
            activity.runOnUiThread(new ExitRunnable(this, target));
        }
        return true;
    }
}
