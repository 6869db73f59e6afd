/*
 * Holds shared chat constants: three ascending level numbers 1 to 3, a level key string and an
 * autocomplete file name.
 */
package com.elvetra.libs.chat;

public class ChatDef {
	public static int CHAT_LEVEL_BEGINNER = 1;
	public static int CHAT_LEVEL_INTERMEDIATE = 2;
	public static int CHAT_LEVEL_ADVENCED = 3;
	public static String EXTRA_NAME_LEVEL = "level";
	public static String AUTO_COMPLETE_FILE = "autocomplete.txt";
}
