/*
 * Holds three fixed int constants, two named for language codes.
 */
package com.elvetra.libs;

public final class MiscIds {
    public static final int LanguageCodes = 2131492865;
    public static final int LanguageCodes_original = 2131492866;
    public static final int client = 2131492864;
}
