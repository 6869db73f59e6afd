/*
 * Owns one QuitButton, drawn with the sound question texture, and places it on a scene. attach
 * gives it 440, 700 through b and passes it to both scene.b and scene.a. show and hide then pass
 * it to scene.a or scene.b and call b(true) or b(false) on it. When the button fires, onQuit runs
 * the Callback stored by setListener.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import android.util.Log;

public class QuitController {

    // / /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // MODEL ATTRIBUTES
    // ///////////////////////////////////////////////////////////////////////////////////////////////////////

    private org.andengine.c.e.e quitButton;
    private Callback listener;

    // ===========================================================
    // Game Hooks
    // ===========================================================

    public org.andengine.b.a_2 engine;
    public org.andengine.c.c.e scene;
    public EchTuVungGameActivity game;

    // ===========================================================
    // Methods
    // ===========================================================

    /**
     * initialization
     *
     * @param engine
     * @param activity
     * @param scene
     * @param vbo
     * @param textures
     */
    public QuitController(final org.andengine.b.a_2 engine,
                          EchTuVungGameActivity activity, org.andengine.c.c.e scene,
                          org.andengine.opengl.d.e vbo, GameTextures textures) {

        this.engine = engine;
        this.scene = scene;
        this.game = activity;

        // attach later passes 440, 700 to b on this button, so the constructor's 380 is only the
        // earlier x value.
        this.quitButton = new QuitButton(this, 380, 700, 50, 50, textures.soundQuestionTexture, vbo);

    }

    public void attach() {

        final float quitY = 700;
        float quitX = 440;

        this.quitButton.b(quitX, quitY);
        this.scene.b(this.quitButton);
        this.scene.a((org.andengine.c.c.d) this.quitButton);

    }

    public void setListener(Callback c) {
        this.listener = c;
    }

    public void onQuit() {
        // listener stays null until setListener is called, and until then this line throws a
        // NullPointerException, so set the listener before attach puts the button on the scene.
        this.listener.execute();
        Log.d("QUi", "Qui");
    }

    // / <summary>
    // / Showed the quit option.
    // / </summary>
    public void show() {
        this.scene.a((org.andengine.c.c.d) this.quitButton);
        this.quitButton.b(true);
    }

    // / <summary>
    // / Hides the quit option.
    // / </summary>
    public void hide() {

        this.scene.b((org.andengine.c.c.d) this.quitButton);
        this.quitButton.b(false);

    }

}
