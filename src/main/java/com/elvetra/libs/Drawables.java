/*
 * Holds 179 public static final int fields with literal values, so each is a compile-time constant
 * that a caller's compiled code copies in rather than reading from this class at run time. Values
 * rise strictly in declaration order, from 2130837505 up to 2130837792, so no two names share a
 * value. The class declares no methods and no mutable state, and nothing here depends on the order
 * of calls.
 */
package com.elvetra.libs;

/**
 * Being final, the class cannot be subclassed. Because every field is a constant variable, a
 * changed value reaches another class only once that class is recompiled as well. Every value here
 * is below every value in IntegerRes and ViewIds, so a number from this class never equals one
 * from those two.
 */
public final class Drawables {
    /**
     * The nine apptheme_scrubber_ constants take the consecutive values 2130837505 through
     * 2130837513, one apart, in the order they are declared.
     */
    public static final int apptheme_scrubber_control_disabled_holo = 2130837505;
    public static final int apptheme_scrubber_control_focused_holo = 2130837506;
    public static final int apptheme_scrubber_control_normal_holo = 2130837507;
    public static final int apptheme_scrubber_control_pressed_holo = 2130837508;
    public static final int apptheme_scrubber_control_selector_holo_light = 2130837509;
    public static final int apptheme_scrubber_primary_holo = 2130837510;
    public static final int apptheme_scrubber_progress_horizontal_holo_light = 2130837511;
    public static final int apptheme_scrubber_secondary_holo = 2130837512;
    public static final int apptheme_scrubber_track_holo_light = 2130837513;
    /**
     * back, at 2130837514, closes the run begun by the scrubber constants. The next declaration
     * jumps to 2130837518, so 2130837515 through 2130837517 belong to no name in this class.
     */
    public static final int back = 2130837514;
    public static final int background_header_home = 2130837518;
    public static final int background_transparent = 2130837524;
    public static final int background_white_rectangle = 2130837525;
    public static final int bg_btn_sound = 2130837530;
    public static final int bg_chat_level_board = 2130837531;
    public static final int bg_chat_level_title = 2130837532;
    public static final int bg_circle = 2130837533;
    public static final int bg_item_menu_selector = 2130837534;
    public static final int bg_item_translate = 2130837535;
    public static final int bg_messages = 2130837536;
    public static final int bg_msg_from = 2130837537;
    public static final int bg_msg_you = 2130837538;
    public static final int bg_white = 2130837539;
    /**
     * From btn_background at 2130837540 through btn_chat_home_background_selector at 2130837544,
     * the values stay one apart. The btn_facebook_ trio then starts at 2130837552, skipping seven
     * numbers.
     */
    public static final int btn_background = 2130837540;
    public static final int btn_backspace_practice = 2130837541;
    public static final int btn_chat_home_background = 2130837542;
    public static final int btn_chat_home_background_back = 2130837543;
    public static final int btn_chat_home_background_selector = 2130837544;
    public static final int btn_facebook_background = 2130837552;
    public static final int btn_facebook_background_back = 2130837553;
    public static final int btn_facebook_background_selector = 2130837554;
    public static final int btn_fill_background_selector = 2130837555;
    public static final int btn_filter_background_selected = 2130837556;
    public static final int btn_filter_background_selector = 2130837557;
    public static final int btn_filter_background_unselected = 2130837558;
    /**
     * The eight btn_main_background constants run from 2130837562 to 2130837569, and
     * btn_play_sound_practice continues the run at 2130837570.
     */
    public static final int btn_main_background = 2130837562;
    public static final int btn_main_background_back = 2130837563;
    public static final int btn_main_background_back_no_corner = 2130837564;
    public static final int btn_main_background_disable = 2130837565;
    public static final int btn_main_background_disable_no_corner = 2130837566;
    public static final int btn_main_background_no_corner = 2130837567;
    public static final int btn_main_background_selector = 2130837568;
    public static final int btn_main_background_selector_no_corner = 2130837569;
    public static final int btn_play_sound_practice = 2130837570;
    /**
     * btn_red_background, its two variants and the three btn_state_ constants fill 2130837574 to
     * 2130837579. btn_text_color at 2130837581 and btn_text_selector at 2130837583 then step by
     * two each.
     */
    public static final int btn_red_background = 2130837574;
    public static final int btn_red_background_back = 2130837575;
    public static final int btn_red_background_selector = 2130837576;
    public static final int btn_state_disable = 2130837577;
    public static final int btn_state_fill = 2130837578;
    public static final int btn_state_stroke = 2130837579;
    public static final int btn_text_color = 2130837581;
    public static final int btn_text_selector = 2130837583;
    /**
     * circle, at 2130837602, follows a gap of eighteen unused numbers after 2130837583.
     * color_picker_swatch at 2130837604 shares its name with ViewIds.color_picker_swatch, but the
     * two hold different values and are told apart only by the class that qualifies them.
     */
    public static final int circle = 2130837602;
    public static final int color_picker_swatch = 2130837604;
    /**
     * The eighteen com_facebook_ constants occupy 2130837605 through 2130837622 with no gap, so
     * com_facebook_button_background plus 17 equals com_facebook_tooltip_blue_xout.
     */
    public static final int com_facebook_button_background = 2130837605;
    public static final int com_facebook_button_icon = 2130837606;
    public static final int com_facebook_button_like_background = 2130837607;
    public static final int com_facebook_button_like_icon_selected = 2130837608;
    public static final int com_facebook_button_login_silver_background = 2130837609;
    public static final int com_facebook_button_send_background = 2130837610;
    public static final int com_facebook_button_send_icon = 2130837611;
    public static final int com_facebook_close = 2130837612;
    public static final int com_facebook_profile_picture_blank_portrait = 2130837613;
    public static final int com_facebook_profile_picture_blank_square = 2130837614;
    public static final int com_facebook_tooltip_black_background = 2130837615;
    public static final int com_facebook_tooltip_black_bottomnub = 2130837616;
    public static final int com_facebook_tooltip_black_topnub = 2130837617;
    public static final int com_facebook_tooltip_black_xout = 2130837618;
    public static final int com_facebook_tooltip_blue_background = 2130837619;
    public static final int com_facebook_tooltip_blue_bottomnub = 2130837620;
    public static final int com_facebook_tooltip_blue_topnub = 2130837621;
    public static final int com_facebook_tooltip_blue_xout = 2130837622;
    /**
     * common_full_open_on_phone and common_ic_googleplayservices take 2130837623 and 2130837624,
     * carrying straight on from the com_facebook_ block.
     */
    public static final int common_full_open_on_phone = 2130837623;
    public static final int common_ic_googleplayservices = 2130837624;
    /**
     * The twenty-four common_signin_btn_ constants take every value from 2130837625 to 2130837648.
     * For example, common_signin_btn_icon_dark is 2130837625 and
     * common_signin_btn_icon_disabled_dark is the next number, 2130837626.
     */
    public static final int common_signin_btn_icon_dark = 2130837625;
    public static final int common_signin_btn_icon_disabled_dark = 2130837626;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837627;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837628;
    public static final int common_signin_btn_icon_disabled_light = 2130837629;
    public static final int common_signin_btn_icon_focus_dark = 2130837630;
    public static final int common_signin_btn_icon_focus_light = 2130837631;
    public static final int common_signin_btn_icon_light = 2130837632;
    public static final int common_signin_btn_icon_normal_dark = 2130837633;
    public static final int common_signin_btn_icon_normal_light = 2130837634;
    public static final int common_signin_btn_icon_pressed_dark = 2130837635;
    public static final int common_signin_btn_icon_pressed_light = 2130837636;
    public static final int common_signin_btn_text_dark = 2130837637;
    public static final int common_signin_btn_text_disabled_dark = 2130837638;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837639;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837640;
    public static final int common_signin_btn_text_disabled_light = 2130837641;
    public static final int common_signin_btn_text_focus_dark = 2130837642;
    public static final int common_signin_btn_text_focus_light = 2130837643;
    public static final int common_signin_btn_text_light = 2130837644;
    public static final int common_signin_btn_text_normal_dark = 2130837645;
    public static final int common_signin_btn_text_normal_light = 2130837646;
    public static final int common_signin_btn_text_pressed_dark = 2130837647;
    public static final int common_signin_btn_text_pressed_light = 2130837648;
    /**
     * copy jumps to 2130837650, leaving 2130837649 unused. delete follows at 2130837651, and
     * dialog_bg then skips to 2130837653.
     */
    public static final int copy = 2130837650;
    public static final int delete = 2130837651;
    public static final int dialog_bg = 2130837653;
    public static final int done = 2130837654;
    public static final int download = 2130837655;
    /**
     * ic_account, at 2130837663, follows download (2130837655) after seven unused numbers.
     * ic_action_delete_on, at 2130837665, leaves one more number unused.
     */
    public static final int ic_account = 2130837663;
    public static final int ic_action_delete_on = 2130837665;
    public static final int ic_back = 2130837669;
    public static final int ic_back_bg = 2130837670;
    public static final int ic_backspace = 2130837671;
    public static final int ic_backspace_pressed = 2130837672;
    public static final int ic_chat = 2130837673;
    public static final int ic_coin = 2130837674;
    public static final int ic_colorpicker_swatch_selected = 2130837675;
    public static final int ic_correct = 2130837676;
    public static final int ic_edit = 2130837677;
    public static final int ic_facebook = 2130837680;
    public static final int ic_google_plus = 2130837683;
    public static final int ic_history = 2130837684;
    public static final int ic_incorrect = 2130837685;
    public static final int ic_info = 2130837686;
    public static final int ic_launcher = 2130837687;
    /**
     * ic_level1 through ic_level8 hold the consecutive values 2130837690 to 2130837697. So for n
     * from 1 to 8, ic_leveln equals 2130837689 + n; for example, ic_level5 is 2130837689 + 5 =
     * 2130837694.
     */
    public static final int ic_level1 = 2130837690;
    public static final int ic_level2 = 2130837691;
    public static final int ic_level3 = 2130837692;
    public static final int ic_level4 = 2130837693;
    public static final int ic_level5 = 2130837694;
    public static final int ic_level6 = 2130837695;
    public static final int ic_level7 = 2130837696;
    public static final int ic_level8 = 2130837697;
    public static final int ic_other_app = 2130837699;
    public static final int ic_pause = 2130837700;
    public static final int ic_play = 2130837701;
    public static final int ic_play_sound_practice = 2130837702;
    public static final int ic_play_sound_practice_pressed = 2130837703;
    /**
     * The four ic_plusone_ constants run from 2130837704 to 2130837707, right after
     * ic_play_sound_practice_pressed at 2130837703, and ic_record extends that run to 2130837708.
     */
    public static final int ic_plusone_medium_off_client = 2130837704;
    public static final int ic_plusone_small_off_client = 2130837705;
    public static final int ic_plusone_standard_off_client = 2130837706;
    public static final int ic_plusone_tall_off_client = 2130837707;
    public static final int ic_record = 2130837708;
    public static final int ic_user = 2130837713;
    public static final int ic_user_defaul = 2130837714;
    public static final int icon_clear = 2130837715;
    public static final int icon_search = 2130837716;
    /**
     * The eight layer_card_ constants fill 2130837722 through 2130837729 without a gap.
     */
    public static final int layer_card_background = 2130837722;
    public static final int layer_card_background_back = 2130837723;
    public static final int layer_card_background_selector = 2130837724;
    public static final int layer_card_background_selector_no_conner = 2130837725;
    public static final int layer_card_game = 2130837726;
    public static final int layer_card_game_back = 2130837727;
    public static final int layer_card_game_selector = 2130837728;
    public static final int layer_card_white = 2130837729;
    /**
     * The nine messenger_ constants start at 2130837734. The run continues without a break through
     * narrow_down, narrow_up, pause_button and play_button, up to 2130837746.
     */
    public static final int messenger_bubble_large_blue = 2130837734;
    public static final int messenger_bubble_large_white = 2130837735;
    public static final int messenger_bubble_small_blue = 2130837736;
    public static final int messenger_bubble_small_white = 2130837737;
    public static final int messenger_button_blue_bg_round = 2130837738;
    public static final int messenger_button_blue_bg_selector = 2130837739;
    public static final int messenger_button_send_round_shadow = 2130837740;
    public static final int messenger_button_white_bg_round = 2130837741;
    public static final int messenger_button_white_bg_selector = 2130837742;
    public static final int narrow_down = 2130837743;
    public static final int narrow_up = 2130837744;
    public static final int pause_button = 2130837745;
    public static final int play_button = 2130837746;
    public static final int powered_by_google_dark = 2130837748;
    public static final int powered_by_google_light = 2130837749;
    public static final int progress_background = 2130837750;
    public static final int scrollview_red_thumb = 2130837755;
    public static final int shadow = 2130837757;
    public static final int singer_avatar = 2130837758;
    public static final int sound = 2130837759;
    public static final int sound_hv = 2130837760;
    /**
     * star_off and star_on sit next to each other at 2130837766 and 2130837767, after a gap of
     * five numbers following sound_hv.
     */
    public static final int star_off = 2130837766;
    public static final int star_on = 2130837767;
    public static final int text_blue_seletor = 2130837771;
    public static final int textfield_activated_holo_dark = 2130837772;
    public static final int tile_bg = 2130837774;
    public static final int translate_text_color = 2130837790;
    public static final int translation = 2130837791;
    /**
     * video, at 2130837792, is the largest value here, 287 above the first constant. The span
     * therefore holds 288 numbers, of which 179 are named.
     */
    public static final int video = 2130837792;
}
