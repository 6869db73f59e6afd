/*
 * Plays a four-frame intro sequence from textures.readyFrames. startFlash passes 0 to h on each
 * sprite, then builds a timer with interval, true and a FlashStep and registers it on scene. On
 * each call of that timer, FlashStep advances step and moves through sprites; after the last one
 * notifyFinished sets finished and calls listener.onStart. reset puts step back to -1 and finished
 * to false so the sequence can play again.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.beca.callbacks.StartListener;

public class FlashScene extends BaseGameScene
{
    public EchTuVungGameActivity host;

    StartListener listener;
    SoundEffects startListener;

    final org.andengine.c.e.e[] sprites = new org.andengine.c.e.e[4];

    public boolean finished = false;

    /**
     * -1 means the first timer call has not happened yet; that call only plays the go sound.
     */
    public int step = -1;

    org.andengine.b.b.b.b timer;

    public FlashScene(org.andengine.b.a_2 engine,
                      org.andengine.c.c.e scene,
                      org.andengine.c.a_2 camera,
                      EchTuVungGameActivity host,
                      org.andengine.opengl.d.e vbom,
                      GameTextures textures,
                      SoundEffects startListener)
    {
        super(camera, scene);

        this.startListener = startListener;

        this.engine = engine;
        this.host = host;

        for (int i = 0; i < sprites.length; i++)
            sprites[i] = new org.andengine.c.e.e(240, 400, textures.readyFrames[i], vbom);
    }

    final void notifyFinished()
    {
        finished = true;

        // listener may be null, in which case only the finished flag changes.
        if (listener != null)
            listener.onStart();
    }

    public void prepare()
    {
    }

    public void startFlash(float flashTime, float interval)
    {
        try
        {
            // Any exception here is ignored so the timer is still registered.
            for (int i = 0; i < sprites.length; i++)
                sprites[i].h(0);
        }
        catch (Exception ignore)
        {
        }

        FlashStep step = new FlashStep(this, flashTime);

        timer = new org.andengine.b.b.b.b(interval, true, step);

        scene.a(timer);
    }

    public void reset()
    {
        step = -1;
        finished = false;
    }
}
