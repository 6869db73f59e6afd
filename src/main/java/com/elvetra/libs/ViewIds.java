/*
 * Holds 232 public static final int fields, each a compile-time constant whose literal value is
 * copied into callers' compiled code, so a change here reaches another class only when that class
 * is recompiled. Declaration order does not follow numeric order. Every value lies between
 * 2131427328 and 2131427763, and related names often form short consecutive runs that sit far
 * apart in the file. Every value is above every value in Drawables and IntegerRes. The class
 * declares no methods and no mutable state.
 */
package com.elvetra.libs;

/**
 * Being final, the class cannot be subclassed, and no field can be reassigned, so every ViewIds
 * reference yields the same number for the life of the program.
 */
public final class ViewIds {
    /**
     * adjust_height and adjust_width take 2131427331 and 2131427332. Together with none, hybrid,
     * normal, satellite, terrain and the other single-word names, they belong to the unbroken run
     * from 2131427328 to 2131427371, the lowest values in the class.
     */
    public static final int adjust_height = 2131427331;
    public static final int adjust_width = 2131427332;
    public static final int admob = 2131427410;
    public static final int advanced = 2131427452;
    public static final int alertTitle = 2131427708;
    public static final int appDes = 2131427510;
    public static final int appName = 2131427459;
    public static final int automatic = 2131427355;
    public static final int banner = 2131427445;
    public static final int beginer = 2131427446;
    public static final int book_now = 2131427347;
    public static final int bottom = 2131427366;
    public static final int box_count = 2131427363;
    public static final int btnCancel = 2131427402;
    public static final int btnClose = 2131427419;
    public static final int btnCopy = 2131427759;
    public static final int btnExit = 2131427486;
    /**
     * btnOK (2131427409) and btnOk (2131427472) differ only in letter case. They are still
     * separate fields with separate values, because Java identifiers are case-sensitive.
     */
    public static final int btnOK = 2131427409;
    public static final int btnOk = 2131427472;
    public static final int btnRecord = 2131427483;
    public static final int btnSend = 2131427481;
    public static final int btnShowAd = 2131427461;
    public static final int btnSound = 2131427418;
    /**
     * The btn_gender_, btn_country_, btn_member_ and btn_age_ names form one run from 2131427511
     * to 2131427520, with each _any variant taking the lowest number of its group. For example,
     * btn_age_any is 2131427518 and btn_age_1 is 2131427519.
     */
    public static final int btn_age_1 = 2131427519;
    public static final int btn_age_2 = 2131427520;
    public static final int btn_age_any = 2131427518;
    public static final int btn_choose_image = 2131427535;
    public static final int btn_clear = 2131427412;
    public static final int btn_country_any = 2131427514;
    public static final int btn_country_good = 2131427515;
    public static final int btn_create = 2131427501;
    /**
     * btn_login, btn_google_login, tv_google_login and btn_facebook_login take 2131427493 to
     * 2131427496 in that numeric order, which differs from the order they are declared in.
     */
    public static final int btn_facebook_login = 2131427496;
    public static final int btn_gender_any = 2131427511;
    public static final int btn_gender_female = 2131427513;
    public static final int btn_gender_male = 2131427512;
    public static final int btn_google_login = 2131427494;
    public static final int btn_login = 2131427493;
    public static final int btn_member_any = 2131427516;
    public static final int btn_member_good = 2131427517;
    public static final int btn_search = 2131427464;
    public static final int btn_start_lesson = 2131427432;
    public static final int btn_take_picture = 2131427534;
    public static final int button = 2131427364;
    public static final int button1 = 2131427713;
    public static final int button2 = 2131427714;
    public static final int buyButton = 2131427343;
    public static final int buy_now = 2131427348;
    public static final int buy_with_google = 2131427349;
    public static final int center = 2131427369;
    public static final int classic = 2131427351;
    /**
     * color_picker, color_picker_swatch and color_picker_checkmark hold 2131427328, 2131427329 and
     * 2131427330, even though checkmark is declared before swatch. color_picker_swatch shares its
     * name with Drawables.color_picker_swatch, whose value differs.
     */
    public static final int color_picker = 2131427328;
    public static final int color_picker_checkmark = 2131427330;
    public static final int color_picker_swatch = 2131427329;
    /**
     * The seven com_facebook_ names fill 2131427526 through 2131427532. By value they run
     * fragment_container, login_activity_progress_bar, body_frame, the top pointer, button_xout,
     * text_body and the bottom pointer.
     */
    public static final int com_facebook_body_frame = 2131427528;
    public static final int com_facebook_button_xout = 2131427530;
    public static final int com_facebook_fragment_container = 2131427526;
    public static final int com_facebook_login_activity_progress_bar = 2131427527;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427532;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131427531;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427529;
    public static final int container = 2131427429;
    public static final int container_answer = 2131427434;
    public static final int container_question = 2131427440;
    /**
     * contentPanel, at 2131427710, sits in the run from main (2131427703) to messenger_send_button
     * (2131427717). In that run, parentPanel, topPanel, title_template, icon, alertTitle,
     * titleDivider, contentPanel, message, customPanel, button1, button2, txtMsg and translate
     * follow one apart.
     */
    public static final int contentPanel = 2131427710;
    public static final int coundonwn_timmer = 2131427485;
    public static final int customPanel = 2131427712;
    public static final int date = 2131427621;
    public static final int des = 2131427762;
    public static final int desApp = 2131427460;
    public static final int display_always = 2131427356;
    public static final int donate_with_google = 2131427350;
    public static final int edit_text_search = 2131427466;
    /**
     * Each edt_ field for email, password and repassword is followed in value by its img_correct_
     * counterpart. For example, edt_email 2131427489 precedes img_correct_email 2131427490, and
     * edt_repassword 2131427499 precedes img_correct_repassword 2131427500.
     */
    public static final int edt_email = 2131427489;
    public static final int edt_name = 2131427498;
    public static final int edt_password = 2131427491;
    public static final int edt_repassword = 2131427499;
    public static final int example_en = 2131427416;
    public static final int example_vi = 2131427417;
    public static final int fr_search = 2131427465;
    public static final int grayscale = 2131427352;
    public static final int header = 2131427395;
    public static final int header_layout = 2131427415;
    public static final int help_and_feedback = 2131427389;
    public static final int history = 2131427455;
    public static final int holo_dark = 2131427338;
    public static final int holo_light = 2131427339;
    public static final int hybrid = 2131427334;
    public static final int icon = 2131427707;
    public static final int im_remove = 2131427602;
    public static final int im_translate_popup = 2131427601;
    public static final int imagelogo = 2131427458;
    public static final int img = 2131427643;
    public static final int imgBack = 2131427396;
    public static final int img_back_header = 2131427596;
    public static final int img_backspace = 2131427438;
    public static final int img_correct_email = 2131427490;
    public static final int img_correct_password = 2131427492;
    public static final int img_correct_repassword = 2131427500;
    public static final int img_download = 2131427505;
    public static final int img_goto_word_detail = 2131427436;
    public static final int img_logo = 2131427508;
    public static final int img_narrow = 2131427509;
    public static final int img_play_sound = 2131427437;
    public static final int img_user = 2131427375;
    public static final int inline = 2131427367;
    public static final int inputMsg = 2131427480;
    public static final int intermediate = 2131427449;
    public static final int iv_background = 2131427718;
    public static final int iv_icon = 2131427724;
    public static final int iv_mp3 = 2131427608;
    public static final int iv_remove = 2131427622;
    public static final int iv_shadow = 2131427719;
    public static final int large = 2131427358;
    /**
     * iv_background, iv_shadow, sv_left_menu, layout_left_menu, sv_right_menu, layout_right_menu
     * and iv_icon take 2131427718 to 2131427724 in that order. So each sv_ name is one below the
     * layout_ name for the same side.
     */
    public static final int layout_left_menu = 2131427721;
    public static final int layout_right_menu = 2131427723;
    public static final int lblMsgFrom = 2131427606;
    public static final int left = 2131427370;
    public static final int line_record = 2131427482;
    public static final int line_vertical = 2131427758;
    public static final int listSoft = 2131427394;
    public static final int listview = 2131427502;
    public static final int list_history = 2131427424;
    public static final int list_view_messages = 2131427427;
    public static final int llMsgCompose = 2131427479;
    public static final int lnAdmob = 2131427506;
    /**
     * The ln_*_content and tv_* names pair up by value: each ln_ value is even and its tv_ partner
     * is the next odd number. For example, ln_address_content is 2131427380 and tv_address is
     * 2131427381; the same holds for email, gender, mobile and birthday, from 2131427378 to
     * 2131427387.
     */
    public static final int ln_address_content = 2131427380;
    public static final int ln_birthday_content = 2131427386;
    public static final int ln_email_content = 2131427378;
    public static final int ln_gender_content = 2131427382;
    public static final int ln_guide_listening_practice = 2131427430;
    public static final int ln_main_container = 2131427433;
    public static final int ln_mean_word = 2131427467;
    public static final int ln_mobile_content = 2131427384;
    /**
     * The five ln_rate_ names run from very_good at 2131427521 to very_bad at 2131427525, one
     * apart, directly after the btn_age_ run ends at 2131427520.
     */
    public static final int ln_rate_acceptable = 2131427523;
    public static final int ln_rate_bad = 2131427524;
    public static final int ln_rate_good = 2131427522;
    public static final int ln_rate_very_bad = 2131427525;
    public static final int ln_rate_very_good = 2131427521;
    public static final int ln_recording = 2131427477;
    public static final int ln_waitting = 2131427484;
    public static final int main = 2131427703;
    public static final int main_fragment = 2131427374;
    public static final int main_mean = 2131427469;
    public static final int match_parent = 2131427345;
    public static final int mean_list = 2131427470;
    public static final int message = 2131427711;
    public static final int messenger_send_button = 2131427717;
    public static final int monochrome = 2131427353;
    public static final int name = 2131427761;
    public static final int nation = 2131427620;
    public static final int never_display = 2131427357;
    /**
     * new_address, btn_take_picture, btn_choose_image, new_email and new_mobile sit consecutively
     * at 2131427533 to 2131427537, just above the com_facebook_ block.
     */
    public static final int new_address = 2131427533;
    public static final int new_email = 2131427536;
    public static final int new_mobile = 2131427537;
    public static final int none = 2131427333;
    public static final int normal = 2131427335;
    public static final int open_graph = 2131427360;
    public static final int page = 2131427361;
    public static final int parentPanel = 2131427704;
    public static final int partner_name = 2131427619;
    public static final int pb = 2131427426;
    public static final int popup_dictionary = 2131427462;
    public static final int production = 2131427340;
    public static final int progress = 2131427391;
    public static final int progressBar = 2131427393;
    /**
     * Each online level takes three consecutive values: a level name, its tvOnline name and its
     * progressBarOnline name. For example, beginer is 2131427446, tvOnlineL1 is 2131427447 and
     * progressBarOnlineL1 is 2131427448. For level k, tvOnlineLk is 2131427447 + 3(k - 1), giving
     * 2131427453 for L3, with intermediate and advanced filling the level-name slot for L2 and L3.
     */
    public static final int progressBarOnlineL1 = 2131427448;
    public static final int progressBarOnlineL2 = 2131427451;
    public static final int progressBarOnlineL3 = 2131427454;
    public static final int progressTransWord = 2131427471;
    public static final int rdb_female = 2131427595;
    public static final int rdb_male = 2131427594;
    public static final int real_item_container = 2131427441;
    public static final int right = 2131427371;
    public static final int sandbox = 2131427341;
    public static final int satellite = 2131427336;
    public static final int scr_login = 2131427487;
    public static final int selectionDetails = 2131427344;
    /**
     * shape_bacground, at 2131427763, holds the largest value in the class. It closes the run
     * txtWord1, txtWord2, line_vertical, btnCopy, txt_no, name and des, which starts at
     * 2131427756.
     */
    public static final int shape_bacground = 2131427763;
    public static final int slide = 2131427354;
    public static final int small = 2131427359;
    public static final int standard = 2131427365;
    public static final int strict_sandbox = 2131427342;
    public static final int sv_left_menu = 2131427720;
    public static final int sv_right_menu = 2131427722;
    public static final int terrain = 2131427337;
    public static final int text1 = 2131427605;
    public static final int thumbnail = 2131427507;
    public static final int title_template = 2131427706;
    public static final int titleDivider = 2131427709;
    public static final int top = 2131427368;
    public static final int topPanel = 2131427705;
    public static final int top_score = 2131427388;
    public static final int translate = 2131427716;
    public static final int translit = 2131427468;
    public static final int tvOnlineL1 = 2131427447;
    public static final int tvOnlineL2 = 2131427450;
    public static final int tvOnlineL3 = 2131427453;
    public static final int tv_address = 2131427381;
    public static final int tv_averate_star = 2131427457;
    public static final int tv_birthday = 2131427387;
    public static final int tv_date = 2131427607;
    public static final int tv_email = 2131427379;
    public static final int tv_empty = 2131427425;
    public static final int tv_gender = 2131427383;
    public static final int tv_google_login = 2131427495;
    public static final int tv_help_sign_up = 2131427488;
    public static final int tv_level = 2131427377;
    public static final int tv_listening_practice_check = 2131427435;
    public static final int tv_listening_practice_guide = 2131427431;
    public static final int tv_mean = 2131427439;
    public static final int tv_mobile = 2131427385;
    public static final int tv_second = 2131427478;
    public static final int tv_sign_out = 2131427390;
    public static final int tv_sign_up = 2131427497;
    public static final int tv_title = 2131427633;
    public static final int tv_title_header = 2131427597;
    public static final int tv_total_chat_rating = 2131427456;
    public static final int tv_user_name = 2131427376;
    public static final int tv_value = 2131427609;
    public static final int txtDownloadStatus = 2131427401;
    public static final int txtMsg = 2131427715;
    /**
     * txtStatusBar, at 2131427392, lies between progress (2131427391) and progressBar
     * (2131427393). So the two progress names are not adjacent in value, even though they are
     * close together in the file.
     */
    public static final int txtStatusBar = 2131427392;
    public static final int txtTitle = 2131427397;
    public static final int txtWord1 = 2131427756;
    public static final int txtWord2 = 2131427757;
    public static final int txt_example_title = 2131427463;
    public static final int txt_no = 2131427760;
    public static final int txt_size = 2131427504;
    public static final int unknown = 2131427362;
    public static final int v_line_header = 2131427603;
    public static final int video_view = 2131427503;
    /**
     * wrap_content (2131427346) is declared last but holds one of the lowest values, directly
     * after match_parent at 2131427345.
     */
    public static final int wrap_content = 2131427346;
}
