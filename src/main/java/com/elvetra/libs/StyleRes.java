/*
 * Names 34 int constants whose values cover every number from 2131099648 through 2131099681
 * exactly once. Like any constant int fields, they are copied into the classes that use them at
 * compile time, so a new field added here without reusing a number has to take a value outside
 * that span.
 */
package com.elvetra.libs;

public final class StyleRes {
    public static final int AppBaseTheme = 2131099674;
    public static final int AppTheme = 2131099675;
    public static final int DialogWindowTitle = 2131099679;
    /**
     * The MessengerButton family takes the contiguous values 2131099653 to 2131099666. The button
     * styles run 2131099653 to 2131099659 and the button text styles 2131099660 to 2131099666.
     */
    public static final int MessengerButton = 2131099653;
    public static final int MessengerButtonText = 2131099660;
    public static final int MessengerButtonText_Blue = 2131099661;
    public static final int MessengerButtonText_Blue_Large = 2131099662;
    public static final int MessengerButtonText_Blue_Small = 2131099663;
    public static final int MessengerButtonText_White = 2131099664;
    public static final int MessengerButtonText_White_Large = 2131099665;
    public static final int MessengerButtonText_White_Small = 2131099666;
    public static final int MessengerButton_Blue = 2131099654;
    public static final int MessengerButton_Blue_Large = 2131099655;
    public static final int MessengerButton_Blue_Small = 2131099656;
    public static final int MessengerButton_White = 2131099657;
    public static final int MessengerButton_White_Large = 2131099658;
    public static final int MessengerButton_White_Small = 2131099659;
    /**
     * Theme_IAPTheme holds the lowest value, 2131099648. The four Wallet fields take 2131099649 to
     * 2131099652, but not in their listing order.
     */
    public static final int Theme_IAPTheme = 2131099648;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131099651;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131099650;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131099649;
    public static final int WalletFragmentDefaultStyle = 2131099652;
    public static final int com_facebook_button = 2131099668;
    public static final int com_facebook_button_like = 2131099669;

    /**
     * Button styles.
     */
    public static final int com_facebook_button_send = 2131099672;
    public static final int com_facebook_button_share = 2131099673;

    /**
     * Default login button style.
     */
    public static final int com_facebook_loginview_default_style = 2131099670;

    /**
     * Silver login button style.
     */
    public static final int com_facebook_loginview_silver_style = 2131099671;

    public static final int tooltip_bubble_text = 2131099667;
    /**
     * dialog holds 2131099676, text_black_shadow and text_black_shadow_ads hold 2131099677 and
     * 2131099678, and DialogWindowTitle's 2131099679 sits between them and dialog_tran's
     * 2131099680.
     */
    public static final int dialog = 2131099676;
    public static final int dialog_tran = 2131099680;
    public static final int dialog_untran = 2131099681;
    public static final int text_black_shadow = 2131099677;
    public static final int text_black_shadow_ads = 2131099678;
}
