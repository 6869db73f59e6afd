/*
 * Listener passed to roundController.setFinishListener; its onStart is empty, so that event
 * changes nothing in the game.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

import com.elvetra.tienganhlopx.games.beca.callbacks.StartListener;

class NoopCallback implements StartListener
{
    final GameEchTuVung3Activity activity;
    
    NoopCallback(final GameEchTuVung3Activity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onStart() {
    }
}
