/*
 * Start listener given to the play sequence in the activity; its onStart is empty, so starting the
 * sequence does no extra work here.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

import com.elvetra.tienganhlopx.games.beca.callbacks.StartListener;

class GameCallback implements StartListener {
    final GameEchTuVungActivity activity;

    GameCallback(GameEchTuVungActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }
}
