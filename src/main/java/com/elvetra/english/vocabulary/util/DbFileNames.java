/*
 * Fixed database file names for levels 6 to 13, one constant per level, each built by putting the
 * level number into the same pattern.
 */
package com.elvetra.english.vocabulary.util;

import java.util.Locale;

public class DbFileNames {
	/**
	 * Locale.ENGLISH keeps %d as ASCII digits whatever the device locale, e.g. 6 always yields
	 * tienganhlop6_encode_v3.db.
	 */
	public static final String DB_FILE_6 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 6);
	public static final String DB_FILE_7 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 7);
	public static final String DB_FILE_8 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 8);
	public static final String DB_FILE_9 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 9);
	public static final String DB_FILE_10 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 10);
	public static final String DB_FILE_11 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 11);
	public static final String DB_FILE_12 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 12);
	public static final String DB_FILE_13 = String.format(Locale.ENGLISH,"tienganhlop%d_encode_v3.db", 13);
}
