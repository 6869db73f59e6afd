/*
 * Prepares the four countdown images. The constructor creates a 1024 by 1024 RGBA_8888 atlas and
 * calls b.a with "gfx/start/", and loadTextures then fills textures from assets, so it must run
 * before any slot is read.
 */
package com.elvetra.tienganhlopx.games;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.c.b;

public class TextureRegionSet {
    protected c textureAtlas;

    public TextureRegionSet(BaseGameActivity activity) {
        this.activity = activity;
        textureAtlas = new c(activity.o(),
                1024,
                1024,
                org.andengine.opengl.c.b.a_2.RGBA_8888,
                org.andengine.opengl.c.g.f);
        org.andengine.opengl.c.a.a.b.a("gfx/start/");
    }

    protected BaseGameActivity activity;

    public b[] textures = new b[4];


    /**
     * Slots 0 to 2 get Ready1.png to Ready3.png because the loop stops at length - 1 = 3, leaving
     * slot 3 for ReadyGo.png; until this runs every slot is null.
     */
    protected void loadTextures() {
        for (int i = 0; i < textures.length - 1; i++)
            textures[i] = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity.getAssets(), "Ready" + (i + 1) + ".png");

        textures[3] =
                org.andengine.opengl.c.a.a.b.a(textureAtlas,
                        activity.getAssets(),
                        "ReadyGo.png");
    }

}
