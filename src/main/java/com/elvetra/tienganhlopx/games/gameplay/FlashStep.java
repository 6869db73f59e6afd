/*
 * Advances FlashScene's sequence by one timer call. The call at step -1 only plays the go sound;
 * after that each sprite takes two calls: an even step passes it to scene.b and scales it from 0.3
 * to 1, an odd step scales it back to 0.3. Step 8 gives idx 4, which ends the sequence, ten calls
 * in all.
 */
package com.elvetra.tienganhlopx.games.gameplay;

class FlashStep implements org.andengine.b.b.b.a_2 {
    final FlashScene scene;
    private final float duration;

    FlashStep(FlashScene scene, float duration) {
        this.scene = scene;
        this.duration = duration;
    }

    @Override
    public void a(org.andengine.b.b.b.b timer) {
        if (scene.step == -1) {
            scene.step++;

            if (scene.startListener != null)
                scene.startListener.playGo();

            return;
        }

        // Steps 0 and 1 use sprite 0, steps 2 and 3 sprite 1, and so on.
        int idx = scene.step / 2;

        if (scene.step % 2 == 0) {
            if (idx < scene.sprites.length)
                scene.scene.b(scene.sprites[idx]);
        }

        // From sprite 1 on, the previous sprite is passed to scene.c on both the even and the odd
        // call.
        if (idx > 0)
            scene.scene.c(scene.sprites[idx - 1]);

        if (idx >= scene.sprites.length) {


            scene.notifyFinished();

            // Hủy timer
            scene.scene.b(scene.timer);

        } else {

            float fromScale;
            float toScale;

            if (scene.step % 2 == 0) {
                fromScale = 0.3f;
                toScale = 1f;
            }
            else
            {
                fromScale = 1f;
                toScale = 0.3f;
            }

            org.andengine.c.a.j flash = new org.andengine.c.a.j(duration, fromScale, toScale);
            scene.sprites[idx].a(new org.andengine.c.a.i(flash));
            scene.step++;
        }
    }
}
