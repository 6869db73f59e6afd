package com.elvetra.tienganhlopx.games.gameplay;

import java.util.TimerTask;

class ResumeTask extends TimerTask {
    final EchTuVungGameActivity scene;

    ResumeTask(EchTuVungGameActivity scene) {
        this.scene = scene;

    }

    /**
     * Runs on the Timer thread; waitingForSound is cleared only after the words are repopulated.
     */
    @Override
    public void run() {
        scene.loadNextWords(true);
        scene.populateWords();
        scene.waitingForSound = false;
    }

}
