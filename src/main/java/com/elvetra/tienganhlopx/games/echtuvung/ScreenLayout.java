/*
 * Static layout constants for a 480 by 800 screen, with helpers that turn ratios into whole pixels
 * by truncation; setTextSize keeps lineHeight and fontSizeLarge at 1.1 times the font size.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

public class ScreenLayout {
    public static float scaleFactor = 1.0F;
    public static long frameDelay = 50L;
    public static int timeLimitSeconds = 360;
    public static float scrollSpeedX = 0.4F;
    public static float scrollSpeedY = 0.4F;
    public static int maxCombo = 6;
    public static float textScale = 0.8F;
    public static float fontSizeLarge = 35.0F;
    public static float fontSize = 28.0F;
    public static float lineHeight;

    public ScreenLayout() {
    }

    public static void setTextSize(int pTextSize) {
        fontSize = pTextSize;
        lineHeight = (float)(pTextSize * 1.1D);
        fontSizeLarge = (float)(pTextSize * 1.1D);
    }

    public static int toWidthPixels(float ratio) {
        // Truncates toward zero: a ratio of 0.85 gives 408, and toHeightPixels(0.15f) gives 120.
        return (int)(480.0F * ratio);
    }

    public static int toHeightPixels(float ratio) {
        return (int)(800.0F * ratio);
    }

    public static int divideToInt(float part1, float part2) {
        // Float division then truncation, so 7 and 2 give 3; a zero divisor gives infinity or NaN,
        // which the cast turns into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
        float total = part1 / part2;
        return (int)total;
    }

    static {
        // Until setTextSize is called, lineHeight equals the starting fontSize of 28.
        lineHeight = fontSize;
    }
}
