/*
 * Holds five named int constants, 2131034112 through 2131034116, with one field for each value;
 * other code refers to them by name.
 */
package com.elvetra.libs;

public final class IdRes {
    /**
     * Đáp án sai
     */
    public static final int answer_fail = 2131034112;
    /**
     * Đáp án đúng
     */
    public static final int answer_right = 2131034113;
    public static final int autocomplete = 2131034114;
    public static final int gtm_analytics = 2131034115;
    public static final int touch = 2131034116;
}
