/*
 * Named int ids for drawables. As static final compile-time constants they are copied into every
 * class that reads them, so a changed value reaches only callers that are recompiled. No two
 * constants share a value, and the values rise in the alphabetical order of the names, with gaps
 * between some of them.
 */
package com.elvetra.tienganhlopx.games;

public final class DrawableIds {
    public static final int cling = 2130837603;
    public static final int back = 2130837514;
    public static final int speak_first = 2130837761;
    public static final int speak_second = 2130837762;
    public static final int sound = 2130837759;
    public static final int sound_hv = 2130837760;
    
    public static final int item_speaking_lock = 2130837718;
    public static final int item_speaking_star_off = 2130837719;
    public static final int item_speaking_star_off2 = 2130837720;
    public static final int item_speaking_star_on = 2130837721;
    public static final int lock_menu = 2130837730;
    public static final int record_red = 2130837753;

    public static final int background_conversation_selector = 2130837516;
    public static final int background_speaking_grey_selector = 2130837519;
    public static final int background_speaking_selector = 2130837520;
    public static final int record = 2130837751;
    public static final int record_pressed = 2130837752;

    public static final int score_banner = 2130837754;
    public static final int lock_menu_icon_game = 2130837731;

    public static final int bg_btn_record = 2130837528;
    public static final int bg_btn_sound = 2130837530;

    public static final int sprite_fish = 2130837763;
    public static final int sprite_frog = 2130837764;
    public static final int sprite_panda = 2130837765;

    public static final int stop = 2130837768;

    public static final int ic_seek = 2130837709;
    public static final int ic_auto = 2130837668;
    public static final int ic_not_auto = 2130837698;

    public static final int btn_footer_background = 2130837559;
    public static final int btn_footer_background_back = 2130837560;
    public static final int btn_footer_background_selector = 2130837561;

    public static final int btn_background = 2130837540;
    public static final int btn_text_color = 2130837581;

    public static final int btn_record_background = 2130837571;
    public static final int btn_record_background_back = 2130837572;
    public static final int btn_record_background_selector = 2130837573;
    
    public static final int ic_action_mic = 2130837666;
    public static final int ic_action_play_over_video = 2130837667;
    
    public static final int button_back = 2130837586;
    
    public static final int scrollview_red_thumb = 2130837755;

    /**
     * The four ic_plusone entries are consecutive, 2130837704 to 2130837707.
     */
    public static final int ic_plusone_medium_off_client = 2130837704;
    public static final int ic_plusone_small_off_client = 2130837705;
    public static final int ic_plusone_standard_off_client = 2130837706;

    public static final int ic_plusone_tall_off_client = 2130837707;

    public static final int common_full_open_on_phone = 2130837623;
    public static final int common_ic_googleplayservices = 2130837624;
    
    /**
     * The 24 common_signin_btn entries run without gaps from 2130837625 to 2130837648, icon
     * variants first and text variants after.
     */
    public static final int common_signin_btn_icon_dark = 2130837625;
    public static final int common_signin_btn_icon_disabled_dark = 2130837626;
    public static final int common_signin_btn_icon_disabled_focus_dark =	2130837627;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837628;
    public static final int common_signin_btn_icon_disabled_light = 2130837629;
    public static final int common_signin_btn_icon_focus_dark =	2130837630;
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
    
    public static final int powered_by_google_dark = 2130837748;
    public static final int powered_by_google_light = 2130837749;
}
