/*
 * Holds five public int constants with the consecutive values 2131296256 through 2131296260,
 * declared out of numeric order.
 */
package com.elvetra.libs;

public final class IntegerRes {
    public static final int ad_full_delay = 2131296259;
    public static final int count_for_elvetra_app_ad = 2131296258;
    public static final int font_size_listenning_test = 2131296257;
    public static final int google_play_services_version = 2131296256;
    public static final int page_count_for_ads = 2131296260;
}
