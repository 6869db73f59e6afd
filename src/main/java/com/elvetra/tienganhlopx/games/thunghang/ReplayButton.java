/*
 * A labelled button on the game-over screen that restarts play by calling the activity's
 * resetGame(); unlike ExitButton it does not check the event's e(), so every touch event it
 * receives triggers a reset.
 */
package com.elvetra.tienganhlopx.games.thunghang;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class ReplayButton extends LabeledRectangle
{
	final GameThungHangActivity activity;
	ReplayButton(GameThungHangActivity activity, 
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
		activity.resetGame();
		return true;
	}
}
