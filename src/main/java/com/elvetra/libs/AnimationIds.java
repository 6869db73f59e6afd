/*
 * Holds named int constants for fade, slide and zoom effects, whose fixed values rise by one from
 * fade_in to zoom_out in declaration order. The class is final and has only static fields, so its
 * values are read directly from the class.
 */
package com.elvetra.libs;

public final class AnimationIds {
    public static final int fade_in = 2130968576;
    public static final int fade_in_fast = 2130968577;
    public static final int fade_none = 2130968578;
    public static final int fade_out = 2130968579;
    public static final int fade_out_100 = 2130968580;
    public static final int fade_out_fast = 2130968581;
    public static final int slide_in_down = 2130968582;
    public static final int slide_in_left = 2130968583;
    public static final int slide_in_up = 2130968584;
    public static final int slide_out_down = 2130968585;
    public static final int slide_out_right = 2130968586;
    public static final int slide_out_up = 2130968587;
    public static final int zoom_enter = 2130968588;
    public static final int zoom_exit = 2130968589;
    public static final int zoom_in = 2130968590;
    public static final int zoom_out = 2130968591;
}
