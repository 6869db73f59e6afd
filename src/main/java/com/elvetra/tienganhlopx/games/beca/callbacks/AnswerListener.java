package com.elvetra.tienganhlopx.games.beca.callbacks;

/**
 * Set on every answer button through AnswerPanel.setAnswerListener.
 */
public interface AnswerListener {
    /**
     * The user selects wrong answer
     */
    void onWrongAnswer();

    /**
     * The user selects correct answer
     */
    void onCorrectAnswer();
}
