/*
 * Gathers 53 named int constants in a final class that callers only read. Each field is a
 * compile-time constant, so javac copies its number into every class that reads it. A changed
 * value here therefore reaches those classes only once they are recompiled, while renaming a field
 * breaks their compilation instead.
 */
package com.elvetra.libs;

public final class LayoutRes {
    /**
     * The 53 values all differ and lie between 2130903040 and 2130903120, but the class does not
     * use every number in that span. For example, nothing here holds 2130903042 or 2130903043, so
     * the value after activity_ads_list's 2130903041 is activity_download_libs's 2130903044.
     */
    public static final int activity_account = 2130903040;
    public static final int activity_ads_list = 2130903041;
    public static final int activity_download_libs = 2130903044;
    public static final int activity_history = 2130903050;
    public static final int activity_history_detail = 2130903051;
    public static final int activity_main_chat = 2130903056;
    public static final int activity_popup_ads = 2130903057;
    public static final int activity_popup_dictionary = 2130903058;
    public static final int activity_room_chat = 2130903060;
    public static final int activity_sign_in = 2130903061;
    public static final int activity_sign_up = 2130903062;
    public static final int admob = 2130903067;
    public static final int ads_item_footer = 2130903068;
    public static final int ads_list_item = 2130903069;
    public static final int backup_fail_dialog_content = 2130903070;
    public static final int chat_filter_activity = 2130903071;
    public static final int chat_rating_activity = 2130903072;
    public static final int color_picker_dialog = 2130903073;
    public static final int color_picker_swatch = 2130903074;
    public static final int com_facebook_activity_layout = 2130903075;
    public static final int com_facebook_login_fragment = 2130903076;
    public static final int com_facebook_tooltip_bubble = 2130903077;
    /**
     * The five edit_*_dialog_content fields take the consecutive values 2130903078 to 2130903082
     * in the order they are listed.
     */
    public static final int edit_address_dialog_content = 2130903078;
    public static final int edit_avatar_dialog_content = 2130903079;
    public static final int edit_email_dialog_content = 2130903080;
    public static final int edit_gender_dialog_content = 2130903081;
    public static final int edit_mobile_dialog_content = 2130903082;
    public static final int gender_chooser = 2130903087;
    public static final int header_libs = 2130903090;
    public static final int item_auto_complete = 2130903092;
    public static final int item_chat_mp3_left = 2130903093;
    public static final int item_chat_mp3_right = 2130903094;
    public static final int item_coin = 2130903095;
    public static final int item_history = 2130903097;
    /**
     * This block breaks the rising value order of the lines above. 2130903054 falls between
     * activity_history_detail (2130903051) and activity_main_chat (2130903056), and the three
     * video constants take 2130903064 to 2130903066, below the 2130903067 of admob. Declaration
     * order in this class says nothing about value order.
     */
    public static final int activity_listening_practice = 2130903054;
    public static final int activity_video_category_list = 2130903064;
    public static final int activity_video_list = 2130903065;
    public static final int activity_video_play = 2130903066;

    /**
     * From here the values climb from 2130903104 to 2130903120. No constant holds 2130903115 or
     * 2130903116, so translate_item jumps from residemenu_item's 2130903114 to 2130903117.
     */
    public static final int lib_dialog_layout = 2130903104;
    public static final int list_item_message_left = 2130903105;
    public static final int list_item_message_right = 2130903106;
    public static final int messenger_button_send_blue_large = 2130903107;
    public static final int messenger_button_send_blue_round = 2130903108;
    public static final int messenger_button_send_blue_small = 2130903109;
    public static final int messenger_button_send_white_large = 2130903110;
    public static final int messenger_button_send_white_round = 2130903111;
    public static final int messenger_button_send_white_small = 2130903112;
    public static final int residemenu = 2130903113;
    public static final int residemenu_item = 2130903114;
    public static final int translate_item = 2130903117;
    public static final int translate_list = 2130903118;
    public static final int translate_list_v2 = 2130903119;
    public static final int video_list_item = 2130903120;
}
