/*
 * Handler for the timer built in GameScene.registerTimer; while the scene's running flag is true,
 * each call lowers timeLeft by one, stopping at zero.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

class CountdownHandler implements org.andengine.b.b.b.a_2 {
    final GameScene owner;

    CountdownHandler(GameScene owner) {
        this.owner = owner;
    }

    @Override
    public void a(org.andengine.b.b.b.b timer) {
        if (owner.running) {
            owner.timeLeft--;
            // The clamp holds timeLeft at zero: 0 becomes -1, then 0 again; the clock text is not
            // touched here.
            if (owner.timeLeft < 0)
                owner.timeLeft = 0;
        }
    }
}
