package com.elvetra.tienganhlopx.games.beca.scene;

/**
 * Back tap area in the HUD. Releasing a touch on it calls tapListener, which must be set first.
 */
class TapSprite extends org.andengine.c.e.e {
	
	final ScoreHud hud;

	TapSprite(ScoreHud hud, float pX, float pY, float width, float height,
			org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
		super(pX, pY, width, height, pTextureRegion, pVertexBufferObject);
		this.hud = hud;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 arg0, float arg1, float arg2) {
		if (arg0.e() == 1) {
			hud.tapListener.onGameEvent();
		}
		return super.a(arg0, arg1, arg2);
	}
};
