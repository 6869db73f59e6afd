/*
 * Action button that ChoicePanel uses when canContinue is false. Action 1 calls the panel's
 * continueListener, which must be set beforehand. It returns true for every event, including
 * events that fire nothing.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class ContinueButton extends LabeledRectangle {

	final ChoicePanel panel;

	ContinueButton(ChoicePanel panel, float x, float y, float width, float height,
			org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e vbo, org.andengine.opengl.a.a_2 font,
			int size) {
		super(x, y, width, height, texture, vbo, font, size);
		this.panel = panel;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float x, float y) {
		if (touchEvent.e() == 1) {
			panel.continueListener.onGameEvent();
		}
		return true;
	}
};
