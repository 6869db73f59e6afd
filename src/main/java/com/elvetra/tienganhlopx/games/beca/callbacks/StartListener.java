package com.elvetra.tienganhlopx.games.beca.callbacks;

/**
 * Fired when the start sequence ends; in beca2 it begins the round.
 */
public interface StartListener {
    /**
     * The action to start
     */
    void onStart();
}
