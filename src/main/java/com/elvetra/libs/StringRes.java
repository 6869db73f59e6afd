/*
 * Declares 222 named int constants, listed roughly by name, whose values lie between 2131165184
 * and 2131165465 without using every number in that span. Each field is a compile-time constant:
 * javac copies its value into each class that reads it, so changing a number here reaches those
 * classes only when they are recompiled, while renaming a field breaks their compilation. If two
 * fields ever shared a value, a switch using both as case labels would fail to compile.
 */
package com.elvetra.libs;

public final class StringRes {
    /**
     * Name order and value order are unrelated here. accept holds 2131165186, while account,
     * listed next, holds 2131165344.
     */
    public static final int accept = 2131165186;
    public static final int account = 2131165344;
    public static final int ad_banner = 2131165400;
    public static final int ad_full = 2131165401;
    public static final int address = 2131165292;
    public static final int again = 2131165353;
    public static final int app_name = 2131165239;
    public static final int ask_dictionary = 2131165263;
    public static final int author_name = 2131165368;
    public static final int author_url = 2131165369;
    /**
     * Names such as averate_star are what callers compile against, so they stay as spelled unless
     * every referring class changes too.
     */
    public static final int averate_star = 2131165284;
    public static final int backup_data_fail = 2131165325;
    public static final int backup_fail = 2131165318;
    /**
     * The field is only an int like its neighbours, so this class stores no key text.
     */
    public static final int base64EncodedPublicKey = 2131165398;
    public static final int birthday = 2131165295;
    public static final int btnOK = 2131165245;
    public static final int btn_close = 2131165249;
    public static final int btn_exit = 2131165374;
    /**
     * btn_join, btn_send, btn_record and btn_exit hold 2131165371 to 2131165374 in that order,
     * which is not their listing order.
     */
    public static final int btn_join = 2131165371;
    public static final int btn_record = 2131165373;
    public static final int btn_send = 2131165372;
    public static final int cancel = 2131165259;
    /**
     * cancel_capital's 2131165258 sits one below cancel's 2131165259. The two are separate values,
     * so code naming one never gets the other.
     */
    public static final int cancel_capital = 2131165258;
    public static final int change_avatar = 2131165363;
    public static final int chat = 2131165333;
    public static final int chat_advanced = 2131165350;
    public static final int chat_age = 2131165275;
    /**
     * The suffix digits are part of the names only. chat_age, chat_age_1 and chat_age_2 happen to
     * take 2131165275 to 2131165277.
     */
    public static final int chat_age_1 = 2131165276;
    public static final int chat_age_2 = 2131165277;
    public static final int chat_any = 2131165272;
    public static final int chat_ask_exit = 2131165351;
    public static final int chat_beginner = 2131165348;
    public static final int chat_connected = 2131165354;
    public static final int chat_country = 2131165281;
    public static final int chat_country_good = 2131165282;
    public static final int chat_date = 2131165337;
    public static final int chat_disconnect = 2131165352;
    public static final int chat_error = 2131165328;
    public static final int chat_exit = 2131165326;
    public static final int chat_female = 2131165274;
    public static final int chat_filter_find = 2131165265;
    public static final int chat_gender = 2131165271;
    public static final int chat_guide = 2131165347;
    public static final int chat_history_empty = 2131165339;
    public static final int chat_history_title = 2131165341;
    public static final int chat_intermediate = 2131165349;
    public static final int chat_language = 2131165334;
    public static final int chat_male = 2131165273;
    public static final int chat_member = 2131165279;
    public static final int chat_member_good = 2131165280;
    public static final int chat_must_update = 2131165355;
    public static final int chat_name = 2131165336;
    public static final int chat_nation = 2131165335;
    public static final int chat_nationality = 2131165278;
    public static final int chat_no_need_update = 2131165356;
    /**
     * This is the highest value in the class. It is 61 above screen_size's 2131165404, and no
     * constant here lies in between.
     */
    public static final int chat_not_symport = 2131165465;
    public static final int chat_num_online = 2131165343;
    public static final int chat_partner_disconnect = 2131165327;
    /**
     * The five rate constants run from 2131165266 to 2131165270 in the order verygood, good,
     * acceptable, bad, verybad. In this numbering, chat_rate_verygood plus 4 equals
     * chat_rate_verybad, and the listing order here is not that order.
     */
    public static final int chat_rate_acceptable = 2131165268;
    public static final int chat_rate_bad = 2131165269;
    public static final int chat_rate_good = 2131165267;
    public static final int chat_rate_verybad = 2131165270;
    public static final int chat_rate_verygood = 2131165266;
    public static final int chat_rating_title = 2131165264;
    public static final int chat_record_guide = 2131165338;
    public static final int chat_subscription_mess = 2131165360;
    public static final int chat_subscription_tile = 2131165359;
    public static final int chat_user_disconnect = 2131165329;
    public static final int choose_image = 2131165362;
    public static final int choose_language = 2131165253;
    public static final int choose_language_toast = 2131165254;
    /**
     * Its 2131165396 sits just above the two swatch fields below, which hold 2131165394 and
     * 2131165395.
     */
    public static final int color_picker_default_title = 2131165396;

    /**
     * Swatch descriptions.
     */
    public static final int color_swatch_description = 2131165394;
    public static final int color_swatch_description_selected = 2131165395;
    /**
     * The com_facebook_* fields hold values from 2131165223 to 2131165238, not in listing order.
     * For example, like_button_not_liked's 2131165223 is lower than like_button_liked's
     * 2131165224.
     */
    public static final int com_facebook_image_download_unknown_error = 2131165236;
    public static final int com_facebook_internet_permission_error_message = 2131165234;
    public static final int com_facebook_internet_permission_error_title = 2131165233;
    public static final int com_facebook_like_button_liked = 2131165224;
    public static final int com_facebook_like_button_not_liked = 2131165223;
    public static final int com_facebook_loading = 2131165232;
    public static final int com_facebook_loginview_cancel_action = 2131165231;
    public static final int com_facebook_loginview_log_in_button = 2131165226;
    public static final int com_facebook_loginview_log_in_button_long = 2131165227;
    public static final int com_facebook_loginview_log_out_action = 2131165230;
    public static final int com_facebook_loginview_log_out_button = 2131165225;
    public static final int com_facebook_loginview_logged_in_as = 2131165228;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131165229;
    public static final int com_facebook_send_button_text = 2131165238;
    public static final int com_facebook_share_button_text = 2131165237;
    public static final int com_facebook_tooltip_default = 2131165235;
    /**
     * The common_* fields, including the android_wear ones, hold values from 2131165190 to
     * 2131165220, mixed out of listing order.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165193;
    public static final int common_android_wear_update_text = 2131165206;
    public static final int common_android_wear_update_title = 2131165204;
    public static final int common_google_play_services_enable_button = 2131165202;
    public static final int common_google_play_services_enable_text = 2131165201;
    public static final int common_google_play_services_enable_title = 2131165200;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165195;
    public static final int common_google_play_services_install_button = 2131165199;
    public static final int common_google_play_services_install_text_phone = 2131165197;
    public static final int common_google_play_services_install_text_tablet = 2131165198;
    public static final int common_google_play_services_install_title = 2131165196;
    public static final int common_google_play_services_invalid_account_text = 2131165210;
    public static final int common_google_play_services_invalid_account_title = 2131165209;
    public static final int common_google_play_services_needs_enabling_title = 2131165194;
    public static final int common_google_play_services_network_error_text = 2131165208;
    public static final int common_google_play_services_network_error_title = 2131165207;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165191;
    public static final int common_google_play_services_notification_needs_update_title = 2131165192;
    public static final int common_google_play_services_notification_ticker = 2131165190;
    public static final int common_google_play_services_sign_in_failed_text = 2131165220;
    public static final int common_google_play_services_sign_in_failed_title = 2131165219;
    public static final int common_google_play_services_unknown_issue = 2131165211;
    public static final int common_google_play_services_unsupported_text = 2131165213;
    public static final int common_google_play_services_unsupported_title = 2131165212;
    public static final int common_google_play_services_update_button = 2131165214;
    public static final int common_google_play_services_update_text = 2131165205;
    public static final int common_google_play_services_update_title = 2131165203;
    public static final int common_open_on_phone = 2131165217;
    public static final int common_signin_button_text = 2131165215;
    public static final int common_signin_button_text_long = 2131165216;
    /**
     * Spelled as it stands. Its 2131165218 lies inside the range of the common_* fields above.
     */
    public static final int commono_google_play_services_api_unavailable_text = 2131165218;
    public static final int continue_lesson = 2131165382;
    public static final int conversation_history_empty = 2131165340;
    public static final int conversation_history_title = 2131165342;
    public static final int copy = 2131165358;
    public static final int create = 2131165307;
    public static final int create_account = 2131165304;
    public static final int create_account_fast = 2131165308;
    /**
     * Together with store_picture_title and store_picture_message (2131165184, 2131165185) and
     * accept and decline (2131165186, 2131165187), these two fields, 2131165188 and 2131165189,
     * hold the six lowest values in the class.
     */
    public static final int create_calendar_message = 2131165189;
    public static final int create_calendar_title = 2131165188;
    public static final int decline = 2131165187;
    public static final int delete_file_ask = 2131165390;
    public static final int download_file_ask = 2131165391;
    public static final int downloading = 2131165387;
    public static final int email = 2131165291;
    /**
     * Kept as spelled, because callers refer to this exact name.
     */
    public static final int email_deverloper = 2131165288;
    public static final int email_incorrect = 2131165319;

    public static final int enter_name = 2131165370;
    public static final int error_downloading = 2131165388;
    public static final int error_file_not_exist = 2131165389;
    /**
     * The three error_* fields here take 2131165250 to 2131165252 in listing order.
     */
    public static final int error_language_code_en = 2131165250;
    public static final int error_mess_translate = 2131165251;
    public static final int error_no_network = 2131165252;
    public static final int facebook = 2131165303;
    public static final int feedback = 2131165287;
    public static final int finding_partner = 2131165345;
    public static final int gender = 2131165293;
    public static final int gender_female = 2131165364;
    public static final int gender_male = 2131165331;
    public static final int gender_other = 2131165365;
    public static final int google = 2131165302;

    public static final int help_sign_signin_for_learning_result = 2131165311;
    public static final int help_sign_up = 2131165299;
    public static final int how_share = 2131165256;
    public static final int img = 2131165242;
    public static final int k_m5 = 2131165397;
    public static final int language = 2131165241;
    public static final int language_no_selected = 2131165255;
    public static final int later = 2131165261;
    public static final int limited_chat_a_day = 2131165285;
    public static final int limited_chat_upgrade = 2131165286;
    /**
     * The four guide fields hold 2131165376 for the base guide, then 2131165377 for finish,
     * 2131165378 for wrong and 2131165379 for correct. This value order differs from the listing
     * order.
     */
    public static final int listening_practice_guide = 2131165376;
    public static final int listening_practice_guide_correct = 2131165379;
    public static final int listening_practice_guide_finish = 2131165377;
    public static final int listening_practice_guide_wrong = 2131165378;
    /**
     * login_fail holds 2131165317, the highest of the four login_fail* fields. The longer variants
     * take 2131165314 to 2131165316.
     */
    public static final int login_fail = 2131165317;
    public static final int login_fail_can_not_connected = 2131165314;
    public static final int login_fail_cancel = 2131165315;
    public static final int login_fail_username_password = 2131165316;
    public static final int logout_backup_fail = 2131165330;

    /**
     * Menu.
     */
    public static final int menu_about = 2131165297;
    /**
     * The menu_* values are spread across the class. menu_about holds 2131165297, menu_account
     * 2131165324, menu_comment 2131165392, menu_learning_result 2131165310, menu_privacy
     * 2131165393 and menu_video 2131165386.
     */
    public static final int menu_account = 2131165324;
    public static final int menu_comment = 2131165392;
    public static final int menu_learning_result = 2131165310;

    public static final int menu_privacy = 2131165393;
    public static final int menu_video = 2131165386;
    public static final int mess_copy = 2131165357;
    public static final int messenger_send_button_text = 2131165222;
    public static final int mobile = 2131165294;
    public static final int name = 2131165305;
    public static final int no_thanks = 2131165244;
    public static final int not_enough_space = 2131165257;
    public static final int ok = 2131165260;
    public static final int other_app = 2131165246;
    public static final int password = 2131165300;
    public static final int password_incorrect = 2131165320;
    public static final int practice = 2131165383;
    public static final int practice_listening = 2131165384;
    public static final int practice_more = 2131165385;
    public static final int profile = 2131165290;
    public static final int re_password = 2131165306;
    public static final int re_password_incorrect = 2131165321;
    /**
     * Spelled as it stands; the name, not its meaning, is what callers bind to.
     */
    public static final int recoding = 2131165346;
    public static final int root_trans = 2131165399;
    public static final int screenType = 2131165289;
    /**
     * screen_size holds 2131165404, the value just above the sdcard_folder pair's 2131165402 and
     * 2131165403, though it is listed before them.
     */
    public static final int screen_size = 2131165404;
    public static final int sdcard_folder = 2131165402;
    public static final int sdcard_folder_audio = 2131165403;
    public static final int search_popup_dictionary = 2131165248;
    public static final int server_connecting = 2131165313;
    public static final int server_error = 2131165312;
    public static final int service_version_update_required = 2131165309;
    public static final int show_detail = 2131165243;
    public static final int sign_in = 2131165301;

    public static final int sign_in_title = 2131165332;
    public static final int sign_out = 2131165298;
    public static final int signup_backup_fail = 2131165322;
    public static final int signup_fail = 2131165323;
    public static final int start = 2131165380;
    public static final int start_learn_english = 2131165240;
    public static final int store_picture_message = 2131165185;
    public static final int store_picture_title = 2131165184;
    public static final int take_picture = 2131165361;
    public static final int title = 2131165367;
    public static final int top_score = 2131165296;
    public static final int total_chat_rating = 2131165283;
    public static final int translate_title = 2131165262;
    public static final int try_again = 2131165381;
    public static final int tudien_not_install = 2131165247;
    public static final int upload_avatar_fail = 2131165366;
    /**
     * Its 2131165221 sits among the lower values of the com_facebook_* and common_* fields, not
     * beside the names around it.
     */
    public static final int wallet_buy_button_place_holder = 2131165221;
    /**
     * The last field listed holds 2131165375, which is not the highest value in the class.
     */
    public static final int you_are_must_login = 2131165375;
}
