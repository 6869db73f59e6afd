/*
 * Holds one question display and two WordChoiceButton answers for a scene, places them from screen
 * percentages in the constructor, and lets the game feed each round into them. Callers construct
 * it, call attachToScene, then for each round pass a Question to setChoiceData and answer strings
 * to setChoiceTexts. refreshQuestion reuses the Question that setChoiceData kept. The listener and
 * touch setters hand the same value to every button, so both buttons always behave alike.
 */
package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.callbacks.AnswerListener;
import com.elvetra.tienganhlopx.games.beca.scene.WordChoiceButton;
import com.elvetra.tienganhlopx.games.question.Question;

import org.andengine.b.a_2;
import org.andengine.c.c.d;
import org.andengine.c.c.e;
import org.andengine.c.f.b_2;
import org.andengine.c.f.c;

public class Beca2AnswerPanel extends BaseGameScene {
	private final String text = "";
	private final org.andengine.opengl.a.a_2 textureRegion;
	private final b_2 questionText;
	private final WordChoiceButton[] choiceButtons;
	/**
	 * Last Question given to setChoiceData; refreshQuestion reads it, so setChoiceData must run
	 * before refreshQuestion.
	 */
	private Question currentEntry;

	public Beca2AnswerPanel(a_2 engine, e scene, BaseGameActivity activity, org.andengine.opengl.d.e vertexBufferObjectManager, BecaAssets resources) {
		this.engine = engine;
		this.scene = scene;
		this.activity = activity;
		this.textureRegion = resources.fontQuestion;

		questionText = new b_2(240.0F,
				800 - Dimens.heightPercent(0.25f), textureRegion, text, 200, new c(org.andengine.c.f.a_2.WORDS,
						Dimens.widthPercent(0.85f), org.andengine.e.a.a.a_2.CENTER), vertexBufferObjectManager);
		int numChoices = 2;
		choiceButtons = new WordChoiceButton[numChoices];
		final float buttonWidth = Dimens.widthPercent(0.65f);
		final float buttonHeight = Dimens.ratioOf(buttonWidth, 2.5f);
		// Subtracting two half heights drops the first button a full button height below the 37%
		// line: if heightPercent(0.37) returns 296 and a button is 120 tall, the start is 800 -
		// 296 - 120 = 384.
		final float choiceStartY = 800 - Dimens.heightPercent(0.37f) - buttonHeight / 2 - buttonHeight / 2;
		// gap between buttons, truncated to whole pixels
		int rise = (int) buttonHeight / 3;
		int y = (int) choiceStartY;
		// Each pass places a button, then moves y down by one height plus the gap. The cast
		// applies to buttonHeight before the division, so a height of 120.7 gives rise 120 / 3 =
		// 40, and y goes from 384 to (int)(384 - 160.7) = 223.
		for (int i = 0; i < choiceButtons.length; i++) {
			choiceButtons[i] = new WordChoiceButton(240.0F, y,
					buttonWidth, buttonHeight, resources.buttonBlueTexture, vertexBufferObjectManager, resources);
			choiceButtons[i].getText().a(
					new c(org.andengine.c.f.a_2.WORDS, buttonWidth * 0.9f, org.andengine.e.a.a.a_2.CENTER));
			y = (int) (y - (buttonHeight + rise));
		}
	}

	private boolean started = false;
	
	/**
	 * The started flag makes repeat calls return without adding the text and buttons a second
	 * time.
	 */
	public void attachToScene() {
		if (started)
			return;
		
		scene.b(questionText);
		for (int i = 0; i < choiceButtons.length; i++) {
			scene.b(choiceButtons[i]);
		}
		started = true;
	}

	/**
	 * The entry is stored before the try, so refreshQuestion can use it even if reading its text
	 * throws. Any exception here, including one from a null entry, is swallowed.
	 */
	public void setChoiceData(Question entry) {
		currentEntry = entry;
		try {
			questionText.a(entry.getText());
		} catch (Exception e) {

		}
	}

	public void setAnswerListener(AnswerListener listener) {
		for (WordChoiceButton button : choiceButtons) {
			button.setAnswerListener(listener);
		}
	}

	public void setChoicesSelectable(boolean selectable) {
		for (WordChoiceButton button : choiceButtons) {
			button.setTouchEnabled(selectable);
		}
	}

	/**
	 * Button i gets choiceTexts[i] and is marked correct only when i equals coptId, so a coptId
	 * outside 0..1 marks neither. With {"cat"} and coptId 0, button 0 shows "cat" as correct and
	 * button 1 gets an empty, wrong answer. A null array leaves both buttons unchanged.
	 */
	public void setChoiceTexts(String[] choiceTexts, int coptId) {
		if (choiceTexts == null)
			return;
		for (int i = 0; i < choiceButtons.length; i++) {
			// The try is per button, so a failure on one button still lets the other be set.
			try {
				if (i < choiceTexts.length && choiceTexts[i] != null)
					choiceButtons[i].setAnswer(choiceTexts[i], i == coptId);
				else
					choiceButtons[i].setAnswer("", false);
			} catch (Exception e) {

			}
		}
	}

	public void addChoicesToScene() {
		for (int i = 0; i < choiceButtons.length; i++) {
			scene.a((d) choiceButtons[i]);
		}
	}

	public void setQuestionVisible(boolean visible) {
		questionText.b(visible);
	}

	public void removeChoicesFromScene() {
		for (int i = 0; i < choiceButtons.length; i++) {
			scene.b((d) choiceButtons[i]);
		}
	}

	public void setChoicesVisible(boolean b) {
		for (WordChoiceButton button : choiceButtons) {
			button.b(b);
		}
	}

	/**
	 * Uses getLocalizedName(activity) rather than getText() and has no try. It dereferences
	 * currentEntry without a check, so setChoiceData must have stored a Question first.
	 */
	public void refreshQuestion() {
		questionText.a(currentEntry.getLocalizedName(activity));
	}

}
