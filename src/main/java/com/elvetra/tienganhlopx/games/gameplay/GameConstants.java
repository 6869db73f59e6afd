/*
 * Shared tuning values, plus helpers that turn a fraction of the 480 by 800 design area into
 * pixels: scaleToHeight(0.15f) is 120 and scaleToWidth(0.85f) is 408.
 */
package com.elvetra.tienganhlopx.games.gameplay;

public class GameConstants {

    public static float scaleFactor = 1.0f;
    public static long frameDuration = 50L;
    public static int rotationDegrees = 360;
    public static float buttonAlpha = 0.4f;
    public static float buttonScale= 0.4f;
    public static int maxMistakes = 6;
    public static float textScale = 0.8f;

    public static int scaleToWidth(float ratio) {
        return (int) (480F * ratio);
    }

    public static int scaleToHeight(float ratio) {
        return (int) (800F * ratio);
    }
}
