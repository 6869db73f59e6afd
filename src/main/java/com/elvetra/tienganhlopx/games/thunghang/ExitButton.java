/*
 * A labelled button on the game-over screen that closes the game: its touch handler calls the
 * activity's finish() only when the event's e() is 1, and finish() records the score before the
 * activity ends.
 */
package com.elvetra.tienganhlopx.games.thunghang;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class ExitButton extends LabeledRectangle
{
	final GameThungHangActivity activity;

	ExitButton(GameThungHangActivity activity,
				float x, float y, float width, float height,
				org.andengine.opengl.c.c.b textureRegion,
				org.andengine.opengl.d.e vertexBufferManager,
				org.andengine.opengl.a.a_2 font, int maxLineWidth)
	{
		super(x, y, width, height, textureRegion, vertexBufferManager, font, maxLineWidth);

		this.activity = activity;
	}
	
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			 float pTouchAreaLocalY)
	{
		// finish() saves the questions through saveScore().
		if (pSceneTouchEvent.e() == 1) {
			activity.finish();
		}
		return true;
	}
}
