/*
 * Manages one answer slot made of four entities: a box drawn with the frog texture, an
 * ActivateButton drawn with the leaf texture, a fail icon and a word label. ActivateButton sets
 * pressed, and each update call then picks a branch from active, pressed and countdown. Without
 * countdown, a pressed row sets the box's duration once and goes inactive when the box's Q()
 * reaches 15 while a() is true. With countdown, it blinks the icon on elapsed time and calls reset
 * after 6 units. An inactive row is hidden on each call until reset runs.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import org.andengine.c.f.b_2;

import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;

/**
 * Handle word row
 */
public class WordRow {
    private org.andengine.c.e.a_2 box;
    /**
     * Used for the box size, for the button's d and e, and for the label's y offset of height plus
     * 10, which is 80 from startY.
     */
    final private int width = 80;
    final private int height = 70;

    /**
     * Cleared when the box's Q() equals ScreenLayout.maxCombo while a() is true, and set again
     * when the row goes inactive; in this class only update reads or writes it.
     */
    public boolean canAnswer = true;

    public boolean active = true;
    public boolean pressed = false;
    /**
     * Never set true in this class, and reset clears it; when it is true, a pressed row runs the
     * icon blink timer instead of waiting on the box.
     */
    public boolean countdown = false;
    public boolean ready = true;
    /**
     * Makes update call setDuration only on the first pressed call; any unpressed call sets it
     * back to true.
     */
    public boolean firstFrame = true;

    // ===========================================================
    // Game Hooks
    // ===========================================================

    public org.andengine.b.a_2 engine;
    public org.andengine.c.c.e scene;
    public EchTuVungGameActivity game;

    // ///////////////////////////////////////////////
    // Distance
    // ///////////////////////////////////////////////
    public float startX;
    public float startY;

    // ///////////////////////////////////////////////////////////////////////////////////////////////////////
    // CONTROLS
    // ///////////////////////////////////////////////////////////////////////////////////////////////////////
    private org.andengine.c.e.e icon;

    private org.andengine.c.e.e button;

    /**
     * Constructor
     */
    public WordRow(final float x, final float y, final org.andengine.b.a_2 engine,
                   org.andengine.c.c.e scene, EchTuVungGameActivity activity,
                   org.andengine.opengl.d.e vbo, GameTextures textures, String word) {
        this.engine = engine;
        this.scene = scene;
        this.game = activity;

        this.startX = x;
        this.startY = y;

        setBox(new org.andengine.c.e.a_2(x,
                this.startY, width,
                height, textures.frogTexture, vbo));
        button = new ActivateButton(this, x,
                this.startY,
                textures.leafTexture,
                vbo);

        button.d(width);
        button.e(height);

        // The fail icon is placed at x plus 10 and y plus 20, and gets b(false) right away.
        setIcon(new org.andengine.c.e.e(x + 10,
                this.startY + 20,
                textures.frogFailTexture, vbo));
        getIcon().b(false);

        this.word = word;
        elapsed = 0;
        // The trimmed length decides the font: a single letter such as "a" or " a " gets
        // letterFont, while "cat" gets smallLetterFont.
        org.andengine.opengl.a.a_2 font = (word.trim().length() > 1) ? textures.smallLetterFont
                : textures.letterFont;
        this.textLabel = new b_2(x - 5, this.startY
                + (height + 10), font, word, 200,
                new org.andengine.c.f.c(
                        org.andengine.c.f.a_2.WORDS, ScreenLayout
                        .toWidthPixels(0.2f),
                        org.andengine.e.a.a.a_2.CENTER), vbo);
    }

    public b_2 textLabel;
    private String word;

    public void hideAll() {
        getButton().b(false);
        getIcon().b(false);
        getBox().b(false);
        textLabel.b(false);
    }

    /**
     * Changes only the label's text; the word field keeps the value from the constructor.
     */
    public void setWord(String word) {
        textLabel.a(word);
    }

    // `/////////////////////////////////////////
    // Setters
    // //////////////////////////////////////////

    public void setBox(org.andengine.c.e.a_2 box) {
        this.box = box;
    }

    public void setActive(boolean b) {
        this.active = b;

    }

    public void setIcon(org.andengine.c.e.e icon) {
        this.icon = icon;
    }

    float elapsed;

    public void update(final float pSecondsElapsed, SoundEffects sounds) {
        if (this.active) {
            // Every call on an unpressed active row resets the box with c(0), gives the box,
            // button and label b(true) and the icon b(false), and resets firstFrame and elapsed.
            if (!this.pressed) {

                getBox().b(true);
                getBox().c(0);

                getButton().b(true);
                textLabel.b(true);
                firstFrame = true;
                elapsed = 0;

                getIcon().b(false);
            } else {
                if (!this.countdown) {

                    if (firstFrame) {
                        this.setDuration(ScreenLayout.frameDelay);
                        firstFrame = false;

                    }
                    getIcon().b(false);
                    // canAnswer goes false on the call where Q() matches maxCombo; the row ends
                    // once Q() is 15 or more with a() true, which hides the box, button and label
                    // and sets active false, so later calls go to hideAll.
                    if (canAnswer
                            && getBox().Q() == ScreenLayout.maxCombo &&

                            getBox().a()) {
                        canAnswer = false;
                    }

                    if (getBox().Q() >= 15 && getBox().a()) {

                        canAnswer = true;

                        getBox().b(false);

                        getButton().b(false);
                        textLabel.b(false);

                        this.active = false;
                    }
                } else {

                    // elapsed grows by ten units per second, so the schedule below runs in tenths
                    // of a second: at 60 calls per second each step is about 0.17. The icon shows
                    // until 0.5, hides until 1, shows from 1 to 2, hides from 2 to 3, shows from 3
                    // to 4 and hides after 4. reset runs once elapsed passes 6, about 0.6 seconds
                    // in.
                    elapsed += 10.0f * pSecondsElapsed;

                    getBox().c(0);
                    getIcon().b(true);

                    if (elapsed > 0.5 && elapsed < 1) {
                        getIcon().b(false);
                    }

                    if (elapsed >= 1 && elapsed < 2) {

                        getIcon().b(true);

                    }

                    if (elapsed >= 2 && elapsed < 3) {

                        getIcon().b(false);
                    }

                    if (elapsed >= 3 && elapsed < 4) {

                        getIcon().b(true);
                    }

                    if (elapsed > 4) {
                        getIcon().b(false);

                    }

                    if (elapsed > 6) {
                        reset();

                    }
                }

            }
        } else {

            // An inactive row is hidden on every call until reset sets active back to true.
            hideAll();
        }

    }

    /**
     * Each entity gets its own offset from the given pair, through b for x and c for y:
     * setPosition(100, 200) gives the button 105, 230, the icon 110, 220, the box 100, 215 and the
     * label 100, 265.
     */
    public void setPosition(int offsetX, int offsetY) {
        this.button.b((float) (offsetX + 5));
        this.icon.b((float) (offsetX + 10));
        this.box.b((float) offsetX);
        this.textLabel.b((float) offsetX);
        this.button.c(offsetY + 30);
        this.icon.c(offsetY + 20);
        this.box.c((float) (offsetY + 15));
        textLabel.c((float) (offsetY + 65));
    }

    public void setDuration(long duration) {
        getBox().a(duration);
    }

    /**
     * Leaves canAnswer and firstFrame as they are; the next update, now active and unpressed,
     * shows the row again and resets firstFrame and elapsed.
     */
    public void reset() {
        this.countdown = false;
        this.pressed = false;
        this.active = true;
        this.ready = true;
        elapsed = 0;
    }

    /**
     * Attach to scene
     */
    public void attachToScene() {
        // Only the button goes to scene.a as well as scene.b, the same pairing that
        // VocabularyScene and QuitController use for their buttons; the box, label and icon follow
        // in that order.
        this.scene.a((org.andengine.c.c.d) getButton());
        this.scene.b(getButton());
        this.scene.b(getBox());

        this.scene.b(textLabel);

        this.scene.b(getIcon());
    }

    // //////////////////////////////////////////
    // Getters
    // ///////////////////////////////////////////////

    public org.andengine.c.e.a_2 getBox() {
        return box;
    }

    public org.andengine.c.e.e getButton() {
        return button;
    }

    public org.andengine.c.e.e getIcon() {
        return icon;
    }

    public String getWordText() {        
        // Reads J() from the label and converts it with toString, so the result follows setWord
        // rather than the word given to the constructor.
        return textLabel.J().toString();
    }
}
