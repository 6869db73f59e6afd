/*
 * Scene subclass whose a(pSecondsElapsed) runs the base a() and then the activity's updateGame()
 * with the same elapsed time.
 */
package com.elvetra.tienganhlopx.games.thunghang;

class ThungHangScene extends org.andengine.c.c.e
{
	final GameThungHangActivity activity;
	ThungHangScene(GameThungHangActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	@Override
	protected void a(float pSecondsElapsed)
	{
		super.a(pSecondsElapsed);
		
		activity.updateGame(pSecondsElapsed);
	}
}
