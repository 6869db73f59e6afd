/*
 * Button shown on the time-up screen that leaves the game: showEndScreen creates it with the
 * activity, and its callback calls that activity's finish.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class ExitButton extends LabeledRectangle
{
    final GameEchTuVung3Activity activity;
    
    ExitButton(final GameEchTuVung3Activity activity, final float x, final float y, final float width, final float height, final org.andengine.opengl.c.c.b textureRegion, final org.andengine.opengl.d.e vbom, final org.andengine.opengl.a.a_2 labelFont, final int labelPadding) {
        super(x, y, width, height, textureRegion, vbom, labelFont, labelPadding);
        this.activity = activity;
    }
    
    /**
     * A touch released on the button finishes the activity; finish saves the results once.
     */
    @Override
    public boolean a(final org.andengine.input.a.a_2 event, final float localX, final float localY) {
        // Only an event value of 1 ends the game, but the method returns true for every value.
        if (event.e() == 1) {
            activity.finish();
        }
        return true;
    }
}
