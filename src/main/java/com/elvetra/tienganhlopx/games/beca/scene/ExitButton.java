/*
 * Action button that ChoicePanel uses when canContinue is true. Action 1 ends the panel's activity
 * through Activity.finish(). It returns true for every event.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import com.elvetra.tienganhlopx.games.LabeledRectangle;

class ExitButton extends LabeledRectangle {

	final ChoicePanel panel;

	ExitButton(ChoicePanel panel, float x, float y, float width, float height,
			org.andengine.opengl.c.c.b texture, org.andengine.opengl.d.e vbo, org.andengine.opengl.a.a_2 font,
			int size) {
		super(x, y, width, height, texture, vbo, font, size);
		this.panel = panel;
	}

	@Override
	public boolean a(org.andengine.input.a.a_2 touchEvent, float x, float y) {
		if (touchEvent.e() == 1) {
			panel.activity.finish();
		}
		return true;
	}
};
