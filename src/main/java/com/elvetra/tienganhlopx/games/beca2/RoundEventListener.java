/*
 * Passes the answer panel's correct and wrong callbacks to the activity's handlers, which update
 * GameState and move the water.
 */
package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.beca.callbacks.AnswerListener;

class RoundEventListener implements AnswerListener {
    final GameBeca2Activity activity;

    RoundEventListener(GameBeca2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onWrongAnswer() {
        activity.onWrongAnswer();
    }

    @Override
    public void onCorrectAnswer() {
        activity.onCorrectAnswer();
    }
}
