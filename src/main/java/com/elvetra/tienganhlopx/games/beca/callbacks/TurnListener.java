package com.elvetra.tienganhlopx.games.beca.callbacks;

/**
 * Added through WaterLevel.addListener; every listener is called in insertion order.
 */
public interface TurnListener {
    // The water level starts to change after an answer
    void onWaterPrepare();

    // The water starts rising towards the top
    void onNextWord();

    // The water level finished changing after an answer
    void onWaterUpdate();

    // The water reached the top
    void onWrongTurn();
}
