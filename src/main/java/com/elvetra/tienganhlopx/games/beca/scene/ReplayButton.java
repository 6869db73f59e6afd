/*
 * Replay button of ChoicePanel. Action 1 calls the panel's replayListener and only then
 * GameState.reset(), so the listener still sees the state from before the reset. It returns true
 * for every event.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import com.elvetra.tienganhlopx.games.LabeledRectangle;
import com.elvetra.tienganhlopx.games.beca.GameState;

class ReplayButton extends LabeledRectangle {

	final ChoicePanel panel;

	ReplayButton(ChoicePanel panel, float x, float y, float width, float height,
			org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e vbo, org.andengine.opengl.a.a_2 font,
			int size) {
		super(x, y, width, height, texture, vbo, font, size);
		this.panel = panel;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float x, float y) {
		if (touchEvent.e() == 1) {
			panel.replayListener.onGameEvent();
			GameState.reset();
		}
		return true;
	}
};
