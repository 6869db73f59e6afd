/*
 * Shared game speed, limit and font-size defaults; they are not final, so a change made anywhere
 * affects every reader.
 */
package com.elvetra.tienganhlopx.games;

public class GameConstants {

    public static int DEFAULT_SPEED = 25;
    public static int DEFAULT_LIMIT = 40;
    public static float scoreFontSize = 28;
    public static float gameOverFontSize = 40;
    public static float exitFontSize = 30;
    public static float exitPauseFontSize = 30;
}
