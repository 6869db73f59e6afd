/*
 * Callback given to QuitController; execute replays the current entry's audio and sets
 * finishedWords so updateGame does not start it again.
 */
package com.elvetra.tienganhlopx.games.gameplay;

class PlaybackCallback implements Callback {
    final EchTuVungGameActivity activity;
    PlaybackCallback(EchTuVungGameActivity activity){
        this.activity = activity;
    }
    @Override
    public void execute() {
        activity.startPlayback();
        activity.finishedWords = true;
    }
}
