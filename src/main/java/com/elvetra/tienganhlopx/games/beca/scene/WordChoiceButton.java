/*
 * Answer button for one word choice, with an attached text as its label. setAnswer stores the
 * label and whether it is correct. On event action 0 the button reports correct or wrong to
 * answerListener, then ignores further touches until setTouchEnabled(true) is called.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.callbacks.AnswerListener;

import org.andengine.c.f.b_2;

public class WordChoiceButton extends org.andengine.c.e.e {

	private final b_2 text;
	private boolean touchEnabled = true;
	private boolean correct = false;

	private AnswerListener answerListener;

	public WordChoiceButton(float pX, float pY, float pWidth,
			float pHeight, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObject,
			BecaAssets assets) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObject);
		text = new b_2(pX - pWidth / 4, pHeight / 2,
				assets.fontAnswer, "",
				200, pVertexBufferObject);
		this.b(text);
	}

	private void notifyCorrect() {
		answerListener.onCorrectAnswer();
	}

	private void notifyWrong() {
		answerListener.onWrongAnswer();
	}

	public b_2 getText() {
		return text;
	}

	public void setAnswerListener(AnswerListener answerListener) {
		this.answerListener = answerListener;
	}

	public void setAnswer(String value, boolean cor) {
		// A null or empty value changes nothing: both the label and the previous correct flag stay
		// as they were.
		if (value != null && !value.equals("")) {
			correct = cor;
			try {
				text.a(value);
			} catch (Exception e) {
			}
		}
	}

	public void setTouchEnabled(boolean enabled) {
		this.touchEnabled = enabled;
	}

	/**
	 * answerListener must be set before the first touch. Returns true for every event.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 arg0, float arg1, float arg2) {
		// 0: touch down
		if (touchEnabled && arg0.e() == 0) {
			if (correct)
				notifyCorrect();
			else
				notifyWrong();
			touchEnabled = false;
		}
		return true;
	}

}
