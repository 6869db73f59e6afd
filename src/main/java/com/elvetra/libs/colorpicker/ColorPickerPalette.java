/*
 * A TableLayout subclass with no behavior of its own; its two constructors allow creation from
 * code and from XML layouts.
 */
package com.elvetra.libs.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class ColorPickerPalette extends TableLayout  {
    public ColorPickerPalette(Context context) {
        super(context);
    }

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
