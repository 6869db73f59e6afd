/*
 * Collects the integer string resource ids used across the games as compile-time constants, which
 * Java inlines at each use site, so a changed value takes effect only in code recompiled against
 * it. Within this class no two names share a value. The values form a run from 0x7f070000 through
 * 0x7f070025, two lone ids, and a run from 0x7f0700dd through 0x7f070118, and every id inside each
 * run is used once.
 */
package com.elvetra.tienganhlopx.games;

public final class StringIds {

	/**
	 * Declaration order does not follow the numbers: this first run covers 0x7f070000 to
	 * 0x7f070025, but ids such as 0x7f070009 and 0x7f07000a are declared near its end.
	 */
	public static final int store_picture_title = 0x7f070000;
	public static final int store_picture_message = 0x7f070001;
	public static final int accept = 0x7f070002;
	public static final int decline = 0x7f070003;
	public static final int create_calendar_title = 0x7f070004;
	public static final int create_calendar_message = 0x7f070005;
	/**
	 * The common_ names span 0x7f070006 to 0x7f070024 in mixed order, so look up each value by
	 * name rather than assuming that neighbouring lines hold consecutive values.
	 */
	public static final int common_google_play_services_notification_ticker = 0x7f070006;
	public static final int common_google_play_services_notification_needs_installation_title = 0x7f070007;
	public static final int common_google_play_services_notification_needs_update_title = 0x7f070008;
	public static final int common_google_play_services_enable_button = 0x7f070012;
	public static final int common_google_play_services_enable_text = 0x7f070011;
	public static final int common_google_play_services_enable_title = 0x7f070010;
	public static final int common_google_play_services_install_button = 0x7f07000f;
	public static final int common_google_play_services_install_text_tablet = 0x7f07000e;
	public static final int common_google_play_services_install_title = 0x7f07000c;
	public static final int common_android_wear_update_title = 0x7f070014;
	public static final int common_android_wear_update_text = 0x7f070016;
	public static final int common_google_play_services_update_button = 0x7f07001e;
	public static final int common_google_play_services_network_error_title = 0x7f070017;
	public static final int common_google_play_services_network_error_text = 0x7f070018;
	public static final int common_google_play_services_invalid_account_title = 0x7f070019;
	public static final int common_google_play_services_invalid_account_text = 0x7f07001a;
	public static final int common_google_play_services_unknown_issue = 0x7f07001b;
	public static final int common_google_play_services_unsupported_text = 0x7f07001d;
	public static final int common_google_play_services_unsupported_title = 0x7f07001c;
	public static final int common_google_play_services_update_text = 0x7f070015;
	public static final int common_google_play_services_update_title = 0x7f070013;
	public static final int common_signin_button_text = 0x7f07001f;
	public static final int common_signin_button_text_long = 0x7f070020;
	public static final int common_open_on_phone = 0x7f070021;
	public static final int common_google_play_services_sign_in_failed_title = 0x7f070023;
	public static final int common_google_play_services_sign_in_failed_text = 0x7f070024;
	public static final int commono_google_play_services_api_unavailable_text = 0x7f070022;
	public static final int wallet_buy_button_place_holder = 0x7f070025;
	public static final int common_android_wear_notification_needs_update_text = 0x7f070009;
	public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f07000b;
	public static final int common_google_play_services_install_text_phone = 0x7f07000d;
	public static final int common_google_play_services_needs_enabling_title = 0x7f07000a;
	/**
	 * The game-specific ids begin here at 0x7f0700e0, with lib_name, game and game_activity_title
	 * just below at 0x7f0700dd to 0x7f0700df.
	 */
	public static final int gamebeca_back=0x7f0700e0;
	public static final int gamebeca_fail_header = 0x7f0700e2;
	public static final int gamebeca_exit_failscene = 0x7f0700e3;
	public static final int gamebeca_exit = 0x7f0700e4;
	public static final int gamebeca_replay = 0x7f0700e5;
	public static final int gamebeca_gameoverscore = 0x7f0700e6;
	/**
	 * gameechtuvung_score at 0x7f0700e7 comes right after gamebeca_gameoverscore, while
	 * gamethunghang_score at 0x7f0700ec follows gameechtuvung_replay at 0x7f0700eb in value, not
	 * in position.
	 */
	public static final int gameechtuvung_score = 0x7f0700e7;
	public static final int gamethunghang_score = 0x7f0700ec;
	
	public static final int gameechtuvung_back = 0x7f0700e8;
	
	
	public static final int gameechtuvung_exit_gameover = 0x7f0700e9;
	public static final int gameechtuvung_exit = 0x7f0700ea;
	public static final int gameechtuvung_replay = 0x7f0700eb;
	public static final int gamethunghang_huongdan = 0x7f0700ed;
	public static final int gamethunghang_exit = 0x7f0700ee;
	public static final int gamethunghang_replay = 0x7f0700ef;
	/**
	 * score_prefix takes 0x7f0700e1, the value between gamebeca_back and gamebeca_fail_header.
	 */
	public static final int score_prefix = 0x7f0700e1;
	public static final int fish_tank_game = 0x7f0700f0;
	public static final int fish_tank_game2 = 0x7f0700f1;
	/**
	 * img and btnOK sit outside both runs, at 0x7f07003a and 0x7f07003d.
	 */
	public static final int img = 0x7f07003a;
	public static final int lib_name = 0x7f0700dd;  
	public static final int game = 0x7f0700de;
	public static final int game_activity_title  = 0x7f0700df;
	
	/**
	 * From here the ids fill 0x7f0700f2 to 0x7f070114 without gaps but are declared out of order;
	 * error_title through btnCancel hold 0x7f0700f8 to 0x7f0700fb.
	 */
	public static final int mystery_crate= 0x7f0700f5;
	public static final int frog_vocabulary= 0x7f0700f2;
	public static final int frog_listen_vocabulary= 0x7f0700f3;
	public static final int frog_vocabulary3= 0x7f0700f4;
	public static final int sound= 0x7f0700f6;
	public static final int music_background= 0x7f0700f7;
	public static final int speak_hint = 0x7f0700fe;
	public static final int character_you = 0x7f0700ff;
	public static final int sentence = 0x7f070100;
	public static final int game_not_support = 0x7f070101;
	public static final int speech_prompt = 0x7f070102;
	public static final int speech_not_supported = 0x7f070103;
	public static final int tap_on_mic = 0x7f070104;
	public static final int not_found_sdcard = 0x7f070105;
	public static final int not_found_audio = 0x7f070106;
	public static final int game_lock = 0x7f070113;
	/**
	 * speaking_auto and speaking_not_auto, at 0x7f070108 and 0x7f070109, follow speaking at
	 * 0x7f070107, which is declared later.
	 */
	public static final int speaking_auto= 0x7f070108;
	public static final int speaking_not_auto= 0x7f070109;
	public static final int you_and= 0x7f07010a;
	public static final int speaking_all = 0x7f07010b;
	public static final int choose_how_speaking = 0x7f07010c;
	public static final int record = 0x7f07010f;
	public static final int play_sound = 0x7f070110;
	public static final int speaking = 0x7f070107;
	public static final int done = 0x7f07010d;
	public static final int start_speaking = 0x7f07010e;
	/**
	 * recording here is a string id and differs from ViewIds.recording, so qualify the class when
	 * both are in scope.
	 */
	public static final int recording = 0x7f070111;
	public static final int scoring_voice = 0x7f070112;
	public static final int no_data = 0x7f070114;
	public static final int no_internet = 0x7f0700fd;
	public static final int ask_voice_search= 0x7f0700fc;
	public static final int error_title = 0x7f0700f8;
	public static final int error= 0x7f0700f9;
	public static final int processing= 0x7f0700fa;
	public static final int btnOK = 0x7f07003d;
	public static final int btnCancel = 0x7f0700fb;
	
	/**
	 * k1 to k4 end the run at 0x7f070115 through 0x7f070118. A new id added after them must not
	 * reuse any value above, since every value in the range is already taken.
	 */
	public static final int k1 = 0x7f070115;
	public static final int k2 = 0x7f070116;
	public static final int k3 = 0x7f070117;
	public static final int k4 = 0x7f070118;
	
}
