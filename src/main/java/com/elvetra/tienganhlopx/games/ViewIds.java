/*
 * Gathers integer view ids as compile-time constants that Java inlines into each caller, so a
 * changed value reaches only code recompiled against this class. No two names here share a value,
 * but the declaration order does not match the numbers. Several names also appear in LayoutIds or
 * StringIds with different values, such as item_conversation, item_speaking and recording.
 */
package com.elvetra.tienganhlopx.games;

public final class ViewIds {

	/**
	 * This first group fills 0x7f0b0003 through 0x7f0b001a with no gaps; holo_light and holo_dark
	 * are the only pair declared in reverse order.
	 */
	public static final int adjust_height = 0x7f0b0003;
	public static final int adjust_width = 0x7f0b0004;
	public static final int none = 0x7f0b0005;
	public static final int hybrid = 0x7f0b0006;
	public static final int normal = 0x7f0b0007;
	public static final int satellite = 0x7f0b0008;
	public static final int terrain = 0x7f0b0009;
	public static final int holo_light = 0x7f0b000b;
	public static final int holo_dark = 0x7f0b000a;
	public static final int production = 0x7f0b000c;
	public static final int sandbox = 0x7f0b000d;
	public static final int strict_sandbox = 0x7f0b000e;
	public static final int buyButton = 0x7f0b000f;
	public static final int selectionDetails = 0x7f0b0010;
	/**
	 * match_parent and wrap_content here are ordinary ids, not the Android layout-parameter
	 * constants of the same names, which are negative values; don't pass these as a width or
	 * height.
	 */
	public static final int match_parent = 0x7f0b0011;
	public static final int wrap_content = 0x7f0b0012;
	public static final int book_now = 0x7f0b0013;
	public static final int buy_now = 0x7f0b0014;
	public static final int buy_with_google = 0x7f0b0015;
	public static final int donate_with_google = 0x7f0b0016;
	public static final int classic = 0x7f0b0017;
	public static final int grayscale = 0x7f0b0018;
	public static final int monochrome = 0x7f0b0019;
	public static final int slide = 0x7f0b001a;
	
	/**
	 * From here the ids are scattered over 0x7f0b002e to 0x7f0b014c, and the file groups them by
	 * screen rather than by value.
	 */
	public static final int game_home_container = 0x7f0b005e;
	public static final int grid_view = 0x7f0b0109;
	public static final int container = 0x7f0b0065;
	public static final int btnBackLayoutGame = 0x7f0b005d;
	
	/**
	 * This group spans 0x7f0b011a to 0x7f0b0122, except img_seek at 0x7f0b0110.
	 */
	public static final int item_background = 0x7f0b011b;
	public static final int item_conversation = 0x7f0b011a;
	public static final int img_lock = 0x7f0b0120;
	public static final int character_first = 0x7f0b0121;
	public static final int character_second = 0x7f0b0122;
	public static final int ln_star = 0x7f0b011c;
	public static final int img_star1 = 0x7f0b011d;
	public static final int img_star2 = 0x7f0b011e;
	public static final int img_star3 = 0x7f0b011f;
	public static final int img_seek = 0x7f0b0110;
	
	public static final int check_speak_auto = 0x7f0b0046;
	public static final int text_how_speak = 0x7f0b0048;
	public static final int list_view = 0x7f0b0047;
	
	/**
	 * header, imgBack and txtTitle hold 0x7f0b0043 to 0x7f0b0045, just below check_speak_auto,
	 * list_view and text_how_speak at 0x7f0b0046 to 0x7f0b0048.
	 */
	public static final int header = 0x7f0b0043;
	public static final int imgBack = 0x7f0b0044;
	public static final int txtTitle = 0x7f0b0045;
	public static final int tv_word = 0x7f0b0091;
	public static final int tvGo = 0x7f0b0093;
	public static final int title = 0x7f0b005c;
	public static final int lnAdmob = 0x7f0b00b2;
	public static final int ln_recording = 0x7f0b0095;
	public static final int img_start_speaking = 0x7f0b0092;
	public static final int main_fragment = 0x7f0b002e;
	/**
	 * tv_trans through ln_start_voice_recognize fill 0x7f0b013f to 0x7f0b014c without gaps, with
	 * the values from 0x7f0b0146 to 0x7f0b014c declared out of order.
	 */
	public static final int tv_trans = 0x7f0b0140;
	public static final int ln_speaking = 0x7f0b013f;
	public static final int img_sound = 0x7f0b0141;
	public static final int img_record = 0x7f0b0142;
	public static final int ln_record_under = 0x7f0b0143;
	public static final int record_under = 0x7f0b0144;
	public static final int play_sound_recorded = 0x7f0b0145;
	public static final int stop_record = 0x7f0b0148;
	public static final int text_recording = 0x7f0b0147;
	public static final int recording = 0x7f0b0146;
	public static final int record_up = 0x7f0b0149;
	public static final int ln_start_voice_recognize = 0x7f0b014c;
	public static final int tv_start_voice_recognize = 0x7f0b014b;
	public static final int item_speaking = 0x7f0b014a;
	
	/**
	 * The game-list ids fill 0x7f0b00d4 to 0x7f0b0106 without gaps, spread across the groups
	 * below; each game's names take neighbouring values, for example pandaGame to text_panda_game
	 * at 0x7f0b00ec to 0x7f0b00f1.
	 */
	public static final int img_panda_game = 0x7f0b00ee;
	public static final int text_panda_game = 0x7f0b00f1;
	public static final int img_frog_game = 0x7f0b00f4;
	public static final int img_frog_listen_game = 0x7f0b00fa;
	public static final int img_fish_game = 0x7f0b00e3;
	public static final int btnDone = 0x7f0b0094;
	public static final int text_fish_game = 0x7f0b00e5;
	public static final int scoreGameFish = 0x7f0b00e4;
	public static final int scoreGameFish2 = 0x7f0b00e9;
	public static final int scoreGamePanda = 0x7f0b00ef;
	public static final int scoreGameFrog = 0x7f0b00f5;
	public static final int scoreGameFrogListen = 0x7f0b00fb;
	public static final int scoreGameFrog3 = 0x7f0b0100;
	
	/**
	 * The sound and music toggles take 0x7f0b0103 to 0x7f0b0106, right after text_frog_game3 at
	 * 0x7f0b0102.
	 */
	public static final int checkSoundLayout = 0x7f0b0105;
	public static final int checkSound = 0x7f0b0106;
	public static final int checkMusicBackgroundLayout = 0x7f0b0103;
	public static final int checkMusicBackground = 0x7f0b0104;
	public static final int fr_lock_game_panda = 0x7f0b00ed;
	public static final int fr_lock_game_frog1 = 0x7f0b00f3;
	public static final int fr_lock_game_frog2 = 0x7f0b00f9;
	public static final int fr_lock_game_fish2 = 0x7f0b00e7;
	public static final int img_frog_game3 = 0x7f0b00ff;
	public static final int lock_game_frog3 = 0x7f0b0101;
	public static final int text_frog_game3 = 0x7f0b0102;
	public static final int lock_game_frog2 = 0x7f0b00fc;
	
	public static final int lock_game_frog1 = 0x7f0b00f6;
	public static final int text_frog_game = 0x7f0b00f7;
	public static final int fishTankGame2 = 0x7f0b00e6;
	public static final int img_fish_game2 = 0x7f0b00e8;
	public static final int lock_game_fish2 = 0x7f0b00ea;
	
	public static final int fishTankGame = 0x7f0b00e2;
	public static final int text_fish_game2 = 0x7f0b00eb;
	
	public static final int pandaGame = 0x7f0b00ec;
	public static final int lock_game_panda = 0x7f0b00f0;
	
	public static final int game_word = 0x7f0b00e1;
	public static final int frogGame = 0x7f0b00f2;
	
	public static final int frogGame3 = 0x7f0b00fe;
	public static final int frogListenGame = 0x7f0b00f8;
	public static final int text_frog_listen_game = 0x7f0b00fd;
	
	/**
	 * text_no_data at 0x7f0b0108 and grid_view at 0x7f0b0109 lie past that run; no name here uses
	 * 0x7f0b0107.
	 */
	public static final int text_no_data = 0x7f0b0108;
	/**
	 * The new_frog ids occupy 0x7f0b00d5 to 0x7f0b00e0, and game_conversation below takes
	 * 0x7f0b00d4, the lowest value of the game-list run.
	 */
	public static final int img_new_frog_game1 = 0x7f0b00d7;
	public static final int text_new_frog_game = 0x7f0b00da;
	public static final int scoreNewGameFrog1 = 0x7f0b00d8;
	public static final int new_frogGame1 = 0x7f0b00d5;
	public static final int lock_new_game_frog1 = 0x7f0b00d9;
	public static final int fr_lock_new_game_frog1 = 0x7f0b00d6;
	public static final int new_frog_game2 = 0x7f0b00db;
	public static final int img_new_frog_game2 = 0x7f0b00dd;
	public static final int text_new_frog_game2 = 0x7f0b00e0;
	public static final int scoreNewGameFrog2 = 0x7f0b00de;
	public static final int lock_new_game_frog2 = 0x7f0b00df;
	public static final int fr_lock_new_game_frog2 = 0x7f0b00dc;
	public static final int game_conversation = 0x7f0b00d4;
}
