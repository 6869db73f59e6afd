/*
 * On each timer call, while scene.timeUp is true, lowers scene.timeLeft by one and clamps it at
 * zero, so 0 stays 0.
 */
package com.elvetra.tienganhlopx.games.gameplay;

class CountdownTicker implements org.andengine.b.b.b.a_2 {
    final VocabularyScene scene;

    CountdownTicker(VocabularyScene scene) {
        this.scene = scene;
    }

    @Override
    public void a(org.andengine.b.b.b.b timer) {
        if (scene.timeUp)
        {
            scene.timeLeft--;

            if (scene.timeLeft < 0)
                scene.timeLeft = 0;
        }
    }
}
