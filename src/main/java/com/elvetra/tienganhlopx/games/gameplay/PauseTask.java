package com.elvetra.tienganhlopx.games.gameplay;

import java.util.TimerTask;

class PauseTask extends TimerTask {
    final EchTuVungGameActivity scene;

    PauseTask(EchTuVungGameActivity scene) {
        this.scene = scene;

    }

    /**
     * Timer-thread task; waitingForSound is set only when isNewGame is true, and a null
     * mediaPlayer is skipped.
     */
    @Override
    public void run() {
        if (scene.isNewGame)
            scene.waitingForSound = true;
        if (scene.mediaPlayer != null) scene.mediaPlayer.pause();

    }

}
