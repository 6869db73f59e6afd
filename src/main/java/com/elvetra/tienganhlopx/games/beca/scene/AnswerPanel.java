/*
 * Holds a header text and two choice buttons for a question, placed at fixed fractions of the
 * screen. The constructor builds every item. attachItems passes the header and buttons to scene.b
 * only once. setItem fills the header and setAnswers fills the buttons, while setAnswerListener,
 * setItemsVisible and setItemsEnabled pass the same value to both buttons. The question given to
 * setItem is kept so that refreshHeader can later show its plain text in place of the localized
 * name.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import org.andengine.c.f.b_2;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.callbacks.AnswerListener;
import com.elvetra.tienganhlopx.games.question.Question;

public class AnswerPanel extends BaseGameScene {
    // Constants
    private final String emptyText = "";
    // Dimensions
    private final float itemWidth = Dimens.widthPercent(0.65f);
    private final float itemHeight = Dimens.ratioOf(itemWidth, 2.5f);
    private final float headerY = 800 - Dimens.heightPercent(0.25f);
    private final float firstItemY = 800 - Dimens.heightPercent(0.37f) - itemHeight / 2 - itemHeight / 2;

    /**
     * Guards attachItems so that repeated calls never hand the header and buttons to the scene
     * twice.
     */
    private boolean attached = false;
    private final WordChoiceButton[] answerItems;
    private final b_2 headerText;
    private final org.andengine.opengl.a.a_2 font;
    private Question currentQuestion;

    public AnswerPanel(org.andengine.b.a_2 camera, org.andengine.c.c.e scene, BaseGameActivity activity,
                       org.andengine.opengl.d.e vertexManager, BecaAssets assets) {
        this.engine = camera;
        this.scene = scene;
        this.activity = activity;

        // Prepare the font for word display
        font = assets.fontQuestion;
        this.headerText = new b_2(240.0F, headerY, font, emptyText, 200,
                new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, Dimens.widthPercent(0.85f),
                        org.andengine.e.a.a.a_2.CENTER), vertexManager);

        answerItems = new WordChoiceButton[2];
        int y = (int) firstItemY;
        // itemHeight is cast to int before the division, so the gap is a whole number: an
        // itemHeight of 67.2 gives 67 / 3 = 22.
        int spacing = (int) itemHeight / 3;
        for (int i = 0; i < answerItems.length; i++) {
            answerItems[i] = new WordChoiceButton(240.0F, y, itemWidth, itemHeight,
                    assets.buttonBlueTexture, vertexManager, assets);
            answerItems[i].getText().a(new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, itemWidth * 0.9f,
                    org.andengine.e.a.a.a_2.CENTER));
            // Each next button's y drops by itemHeight plus the gap, truncated: 67.2 + 22 = 89.2
            // becomes 89.
            y = (int) (y - (itemHeight + spacing));
        }
    }

    /**
     * Adding items to the AnswerPanel
     */
    public void attachItems() {
        if (!attached) {
            // Attach header text
            scene.b(headerText);

            // Attach answer items
            for (WordChoiceButton answer : answerItems) {
                scene.b(answer);
            }

            attached = true;
        }
    }

    /**
     * Changes the display string of current item
     */
    public void setItem(Question question) {
        // A null question is ignored, so the previous question and header text stay in place.
        if (question != null) {
            currentQuestion = question;
            String text = question.getLocalizedName(activity);
            // currentQuestion is already updated here, so if setting the text throws, the header
            // keeps its old text.
            try {
                headerText.a(text);
            } catch (Exception e) {

            }
        }
    }

    public void setAnswerListener(AnswerListener answerListener) {
        for (WordChoiceButton answerItem : answerItems) {
            answerItem.setAnswerListener(answerListener);
        }
    }

    public void setItemsVisible(boolean visible) {
        for (WordChoiceButton answerItem : answerItems) {
            answerItem.b(visible);
        }
    }

    /**
     * @param texts  The string array containing the texts for every items
     * @param trueAt The index of the correct string. Only one string is correct
     */
    public void setAnswers(String[] texts, int trueAt) {
        if (texts != null) {
            // Both buttons are always filled. Texts beyond index 1 are ignored, and a missing or
            // null entry gives an empty, wrong button. For example, texts {"cat"} with trueAt 1
            // leaves button 1 empty and no button correct.
            for (int i = 0; i < answerItems.length; i++) {
                // An exception on one button is dropped, so the loop still fills the other button.
                try {
                    if ((i < texts.length) && texts[i] != null) {
                        answerItems[i].setAnswer(texts[i], (i == trueAt));
                    } else {
                        answerItems[i].setAnswer(emptyText, false);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Registers the items with the scene
     */
    public void addItemsToScene() {
        for (WordChoiceButton answerItem : answerItems) {
            scene.a((org.andengine.c.c.d) answerItem);
        }
    }

    public void setHeaderVisible(boolean visible) {
        headerText.b(visible);
    }

    public void removeItemsFromScene() {
        for (WordChoiceButton answerItem : answerItems) {
            scene.b((org.andengine.c.c.d) answerItem);
        }
    }

    public void setItemsEnabled(boolean enabled) {
        for (WordChoiceButton answerItem : answerItems) {
            answerItem.setTouchEnabled(enabled);
        }
    }

    /**
     * Needs an earlier non-null setItem, since currentQuestion starts null. It shows that
     * question's getText() rather than the localized name that setItem used.
     */
    public void refreshHeader() {
        headerText.a(currentQuestion.getText());
    }
}
