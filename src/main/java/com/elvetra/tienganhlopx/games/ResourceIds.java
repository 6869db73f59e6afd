/*
 * Holds fixed int ids, grouped by game prefix, for text and background resources that the games
 * and speaking screens read. The values are compile-time constants copied into their callers, so a
 * changed resource id must be changed here by hand.
 */
package com.elvetra.tienganhlopx.games;

/**
 * Colour and drawable ids the games and the speaking screens read.
 */
public final class ResourceIds {
    public static final int background_status_bar = 2131230774;
    public static final int game_beca_txtScore = 2131230859;
    public static final int game_beca_txtQuestion = 2131230860;
    public static final int game_beca_txtAnswer = 2131230861;
    public static final int game_beca_txtAnswerFail = 2131230862;
    public static final int game_beca_txtExitPauseScene = 2131230863;
    public static final int game_beca_txtGameOver = 2131230864;
    public static final int game_beca_water = 2131230865;
    public static final int game_ech_txtScore = 2131230866;
    public static final int game_ech_txtQuestion = 2131230867;
    public static final int game_ech_txtAnswer = 2131230868;
    public static final int game_ech_txtLetter = 2131230869;
    public static final int game_ech_txtExitPauseScene = 2131230870;
    public static final int game_thunghang_txtQuestion = 2131230871;
    public static final int game_thunghang_txtScore = 2131230872;
    public static final int game_thunghang_txtGameOver = 2131230873;
    public static final int game_thunghang_txtHelp = 2131230874;
    /**
     * These last two values lie in a different numeric range from the ones above. Keep each value
     * exactly as it is.
     */
    public static final int background_item_speaking = 2130837793;
    public static final int background_item_dark = 2130837794;
}
