/*
 * Holds integer layout ids as compile-time constants, which Java inlines into callers, so those
 * callers must be recompiled when a value changes; item_conversation here differs from the ViewIds
 * field of that name.
 */
package com.elvetra.tienganhlopx.games;

public final class LayoutIds {

	public static final int admob = 0x7f03001b;
	public static final int header_games = 0x7f030031;
	public static final int activity_game_home = 0x7f030008;
	public static final int fragment_game_home = 0x7f03002c;
	
	public static final int item_conversation = 0x7f030038;
	public static final int activity_conversation = 0x7f030002;
	public static final int activity_record = 0x7f030013;
	public static final int fragment_speaking = 0x7f03002e;
	public static final int activity_speaking_libs = 0x7f030017;
	public static final int item_speaking = 0x7f03003d;
}
