/*
 * Plain holder for the camera, scene, owning activity and engine a game scene works with; the
 * two-argument constructor fills only camera and scene, leaving activity and engine null.
 */
package com.elvetra.tienganhlopx.games;

import org.andengine.c.c.e;

public class BaseGameScene {
	public org.andengine.c.a_2 camera;
	public e scene;
	public BaseGameActivity activity;
	protected org.andengine.b.a_2 engine;
	
	public BaseGameScene() {
		super();
	}
	public BaseGameScene(org.andengine.c.a_2 camera, e scene) {
		super();
		
		this.camera = camera;
		this.scene = scene;
	}
}
