package com.elvetra.libs;

import com.elvetra.english.vocabular.R;

/** Styleable ids of the libs widgets, from the generated R (res/values/attrs.xml). */
public final class StyleableIds {
    public static final int[] RadioButton = R.styleable.RadioButton;
    public static final int RadioButton_radio_color = R.styleable.RadioButton_radio_color;
    public static final int RadioButton_radio_checked_color = R.styleable.RadioButton_radio_checked_color;
}
