/*
 * Timer callback that adds a new WordRound to the activity's fallingItems on each tick, once the
 * activity's sequence controller has reached step 8 and lives remain; updateGame() then advances
 * and removes it.
 */
package com.elvetra.tienganhlopx.games.thunghang;

import com.elvetra.tienganhlopx.games.thunghang.gameplay.WordRound;

class SpawnCallback implements org.andengine.b.b.b.a_2
{
	private final org.andengine.c.c.e scene;
	final GameThungHangActivity activity;

	SpawnCallback(GameThungHangActivity activity, org.andengine.c.c.e scene)
	{
		this.activity = activity;
		this.scene = scene;
	}

	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler)
	{
		// nothing spawns before step 8 of the sequence
		if (activity.gameController.stepIndex < 8)
		{
			return;
		}
		
		// no lives left
		if (activity.lives == 0)
		{
			return;
		}

		WordRound item = new WordRound(activity.m(), activity.soundManager, activity.scene,
									activity.activity, activity.n(), activity.gameResources, activity.pointValues,
									activity.entries);
		item.attach();
	
		// updateGame() only updates and removes rounds held in this list.
		activity.fallingItems.add(item);
		scene.l();
	}
}
