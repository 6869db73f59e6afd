package com.elvetra.tienganhlopx.games.gameplay;

import java.util.TimerTask;

class EnableInputTask extends TimerTask {
    final EchTuVungGameActivity scene;

    EnableInputTask(EchTuVungGameActivity scene) {
        this.scene = scene;

    }

    /**
     * Runs on the Timer thread; sets waitingForSound before clearing finishedWords.
     */
    @Override
    public void run() {
        scene.waitingForSound = true;
        scene.finishedWords = false;

    }

}
