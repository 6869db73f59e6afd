/*
 * One no-argument hook; QuitController stores one, and its onQuit calls execute on it.
 */
package com.elvetra.tienganhlopx.games.gameplay;

public interface Callback{
    public void execute();
}
