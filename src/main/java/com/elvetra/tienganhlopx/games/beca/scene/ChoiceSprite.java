/*
 * Background sprite of ChoicePanel's choice screen. On event action 1 it calls the panel's
 * startListener unless the panel is in game over, and it always returns what the superclass
 * handler returns.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

class ChoiceSprite extends org.andengine.c.e.e {

	final ChoicePanel panel;

	ChoiceSprite(ChoicePanel panel, float pX, float pY,
			org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject) {
		super(pX, pY, pTextureRegion, pVertexBufferObject);
		this.panel = panel;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 arg0, float arg1, float arg2) {
		// 1: touch up
		if (arg0.e() == 1 && !panel.gameOver) {
			panel.startListener.onGameEvent();
		}
		return super.a(arg0, arg1, arg2);
	}
}
