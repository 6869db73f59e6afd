package com.elvetra.tienganhlopx.games.beca2;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.callbacks.AnswerListener;
import com.elvetra.tienganhlopx.games.beca.scene.WordChoiceButton;
import com.elvetra.tienganhlopx.games.question.Question;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.a.a_2;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Beca2AnswerPanel extends BaseGameScene {
	private final String text = "";
	private final a_2 textureRegion;
	private final Text questionText;
	private final WordChoiceButton[] choiceButtons;
	private Question currentEntry;

	public Beca2AnswerPanel(Engine engine, Scene scene, BaseGameActivity activity, VertexBufferObjectManager vertexBufferObjectManager, BecaAssets resources) {
		this.engine = engine;
		this.scene = scene;
		this.activity = activity;
		this.textureRegion = resources.fontQuestion;

		questionText = new Text(240.0F,
				800 - Dimens.heightPercent(0.25f), textureRegion, text, 200, new TextOptions(AutoWrap.WORDS,
						Dimens.widthPercent(0.85f), HorizontalAlign.CENTER), vertexBufferObjectManager);
		int numChoices = 2;
		choiceButtons = new WordChoiceButton[numChoices];
		final float buttonWidth = Dimens.widthPercent(0.65f);
		final float buttonHeight = Dimens.ratioOf(buttonWidth, 2.5f);
		final float choiceStartY = 800 - Dimens.heightPercent(0.37f) - buttonHeight / 2 - buttonHeight / 2;
		// gap between buttons, truncated to whole pixels
		int rise = (int) buttonHeight / 3;
		int y = (int) choiceStartY;
		for (int i = 0; i < choiceButtons.length; i++) {
			choiceButtons[i] = new WordChoiceButton(240.0F, y,
					buttonWidth, buttonHeight, resources.buttonBlueTexture, vertexBufferObjectManager, resources);
			choiceButtons[i].getLabel().a(
					new TextOptions(AutoWrap.WORDS, buttonWidth * 0.9f, HorizontalAlign.CENTER));
			y = (int) (y - (buttonHeight + rise));
		}
	}

	private boolean started = false;
	
	public void attachToScene() {
		if (started)
			return;
		
		scene.attachChild(questionText);
		for (int i = 0; i < choiceButtons.length; i++) {
			scene.attachChild(choiceButtons[i]);
		}
		started = true;
	}

	public void setChoiceData(Question entry) {
		currentEntry = entry;
		try {
			questionText.setText(entry.getText());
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
			button.setSelectable(selectable);
		}
	}

	public void setChoiceTexts(String[] choiceTexts, int coptId) {
		if (choiceTexts == null)
			return;
		for (int i = 0; i < choiceButtons.length; i++) {
			try {
				if (i < choiceTexts.length && choiceTexts[i] != null)
					choiceButtons[i].setChoice(choiceTexts[i], i == coptId);
				else
					choiceButtons[i].setChoice("", false);
			} catch (Exception e) {

			}
		}
	}

	public void addChoicesToScene() {
		for (int i = 0; i < choiceButtons.length; i++) {
			scene.registerTouchArea(choiceButtons[i]);
		}
	}

	public void setQuestionVisible(boolean visible) {
		questionText.setVisible(visible);
	}

	public void removeChoicesFromScene() {
		for (int i = 0; i < choiceButtons.length; i++) {
			scene.unregisterTouchArea(choiceButtons[i]);
		}
	}

	public void setChoicesVisible(boolean b) {
		for (WordChoiceButton button : choiceButtons) {
			button.setChoiceVisible(b);
		}
	}

	public void refreshQuestion() {
		questionText.setText(currentEntry.getLocalizedName(activity));
	}

}
