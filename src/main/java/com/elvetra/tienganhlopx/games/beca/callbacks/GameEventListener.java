/*
 * A single callback with no arguments, fired for tap and menu-button events.
 */
package com.elvetra.tienganhlopx.games.beca.callbacks;

public interface GameEventListener {
    /**
     * Event triggered
     */
    void onGameEvent();
}
