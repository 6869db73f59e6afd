/*
 * Runs a listening vocabulary round: loadNextWord picks a question from entries, splits its text
 * into parts and shuffles them onto up to 16 WordCard tiles, and the player must tap the parts in
 * their original order. updateGame is the per-frame driver. It waits until hintPanel is running,
 * scores taps against letters at nextLetterIndex, and once the word is complete schedules
 * ResetStateTask on taskTimer; when pendingReset is later true it loads the next word. When
 * statusPanel.timeLeft reaches 0, showResult builds the score screen, and restartRound undoes it
 * for another round. onCreate must create tiles, shuffledIndices, resources and soundPlayer before
 * d() builds the scene from them.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import android.os.Bundle;
import android.os.Handler;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.LabeledRectangle;
import com.elvetra.tienganhlopx.games.SpriteSequenceScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene;
import com.elvetra.tienganhlopx.games.echnghetuvung.scene.StartButtonScene;
import com.elvetra.tienganhlopx.games.echnghetuvung.scene.WordCard;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.model.RandomUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.andengine.c.f.b_2;

/**
 * entries, timeRemaining, forTest, gameType and m_2 are not declared here and come from the
 * superclass.
 */
public class GameEchNgheTuVungActivity extends BaseGameActivity {
    private GameResources resources;
    private GameScene statusPanel;
    private StartButtonScene controlPanel;
    private SpriteSequenceScene hintPanel;

    private org.andengine.c.e.e titleSprite;
    GameSoundManager soundPlayer;

    private String meaning;
    Question currentWord;
    private String wordText;

    /**
     * Current word's parts in their correct order; the tap being judged must match
     * letters.get(nextLetterIndex).
     */
    private List letters;
    /**
     * Permutation of 0..letters.size()-1: tile i shows letters.get(shuffledIndices.get(i)), e.g.
     * "cat" with [2,0,1] gives tiles t, c, a.
     */
    private List shuffledIndices;
    /**
     * The 16 WordCards created in d(); only the first letters.size() take part in a word, the rest
     * are set inactive.
     */
    private List tiles;

    private b_2 meaningText;
    private b_2 score;
    private b_2 typedText;

    private LabeledRectangle replayButton;
    private LabeledRectangle exitButton;

    private org.andengine.c.c.e scene;

    /**
     * Position in letters of the part the player must tap next; reaching letters.size() completes
     * the word.
     */
    int nextLetterIndex;
    /**
     * Starts at -1 so the first pickDifferentIndex has no current question to avoid.
     */
    int wordIndex = -1;

    /**
     * When true, the next active updateGame clears the typed text and loads a new word instead of
     * judging taps; volatile so a write from another thread is seen by the game loop.
     */
    volatile boolean pendingReset;

    /**
     * Ensures TickTask is scheduled only once per round; restartRound sets it back to false.
     */
    volatile boolean timerStarted = false;

    /**
     * Passed to playCorrect: 1 for a word's first correct tap, then 2, 3 and so on, capped at 6;
     * loadNextWord resets it to 1, a wrong tap does not.
     */
    private int multiplier = 1;

    /**
     * 800 is the screen height set in a(), so the meaning text sits 15% of the height below the
     * top and the typed text 85 pixels lower.
     */
    private final float textY = 800 - ScreenLayout.toHeightPixels(0.15f);

    Handler handler = new Handler(new MessageCallback(this));

    /**
     * Runs TickTask and ResetStateTask off the game thread; cancelled in onDestroy.
     */
    private final Timer taskTimer = new Timer();

    /**
     * Set while taps are being judged, so when time hits 0 showResult runs once and only after a
     * round was actually played.
     */
    private boolean answered = false;

    @Override
    protected org.andengine.c.c.e d() {
        scene = new UpdateTimerHandler(this);

        // Must precede the tile loop below, which reads letters and shuffledIndices filled here.
        loadNextWord();

        org.andengine.c.e.e backgroundSprite = new org.andengine.c.e.e(240, 400, resources.backgroundRegion, n());
        scene.b(backgroundSprite);

        titleSprite = new org.andengine.c.e.e(240, 600, resources.endGameBannerRegion, n());

        background = new org.andengine.c.b.a_2(240, 400, 480, 800, n());

        statusPanel = new GameScene(m_2, this, scene, this, n(), resources);
        statusPanel.layout();
        statusPanel.setTimeLeft(timeRemaining);

        controlPanel = new StartButtonScene(m_2, this, scene, this, n(), resources);
        controlPanel.attach();
        controlPanel.setCallback(new SoundFinishListener(this));

        // Builds a 4 by 4 grid: x = 50 + (i % 4) * 120 gives columns 50, 170, 290, 410, and rows
        // sit at y 450, 300, 150, 0 for i 0-3, 4-7, 8-11, 12-15; e.g. i = 9 lands at (170, 150).
        for (int i = 0; i < 16; i++){
            if (i < 4)
                tiles.add(new WordCard(50 + i % 4 * 120, 450, m_2, scene, this, n(), resources, ""));
            else if (i >= 4 && i <= 7)
                tiles.add(new WordCard(50 + i % 4 * 120, 300, m_2, scene, this, n(), resources, ""));
            else if (i >= 8 && i <= 11)
                tiles.add(new WordCard(50 + i % 4 * 120, 150, m_2, scene, this, n(), resources, ""));
            else
                tiles.add(new WordCard(50 + i % 4 * 120, 0, m_2, scene, this, n(), resources, ""));

            ((WordCard)tiles.get(i)).addToScene();
        }

        for (int i = 0; i < letters.size(); i++)
            ((WordCard)tiles.get(i)).setWord((String)letters.get((Integer)shuffledIndices.get(i)));

        meaningText = new b_2(240, textY, resources.questionFont, "", 200,
                new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS,
                        ScreenLayout.toWidthPixels(0.85f),
                        org.andengine.e.a.a.a_2.CENTER),
                n());

        meaningText.a(meaning.toString());
        scene.b(meaningText);

        // hintPanel shares soundPlayer, and its running flag gates all play in updateGame.
        hintPanel = new SpriteSequenceScene(m_2, scene, scene, this, n(), resources, soundPlayer);
        hintPanel.onInit();
        hintPanel.startSequence(ScreenLayout.scrollSpeedX, ScreenLayout.scrollSpeedY);
        hintPanel.setFinishListener(new EmptyListener(this));

        typedText = new b_2(240, textY - 85, resources.answerFont,"", 200,
                new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS,
                        ScreenLayout.toWidthPixels(0.85f),
                        org.andengine.e.a.a.a_2.CENTER),
                n());
        scene.b(typedText);
        typed = "";

        // Tiles start hidden and controlPanel disabled; updateGame enables the panel only once
        // hintPanel is running and time remains.
        for (WordCard box : (List<WordCard>) tiles)
            box.hide();

        meaningText.b(false);
        controlPanel.disable();

        return scene;
    }

    /**
     * Draws positions uniformly without replacement from a pool 0..size-1 and appends each to out,
     * which is cleared first; size 0 leaves out empty. Example size 3: pool [0,1,2], draw position
     * 1 gives out [1] and pool [0,2].
     */
    private void shuffleIndices(int size, List out) {
        List indices = new ArrayList();
        out.clear();

        for (int i = 0; i < size; i++)
            indices.add(i);

        while (indices.size() > 0) {
            // Math.random() is below 1, so idx always falls within 0..indices.size()-1.
            int idx = (int) (Math.random() * indices.size());

            int index = (Integer)indices.get(idx);

            out.add((Integer)index);

            // idx is an int, so remove(int) drops the element by position, not by value.
            indices.remove(idx);
        }
    }

    /**
     * Chosen each frame from whether the word text has a space. Multi-part mode uses three columns
     * x = 90 + (i % 3) * 160 (90, 250, 410) with rows 445, 295, 155 and 15; single-word mode keeps
     * the four-column grid of d() with rows 445, 295, 155 and 15, e.g. i = 4 lands at (50, 295).
     */
    private void layoutTiles(boolean nmMode) {
        if (tiles != null) {
            if (nmMode) {
                for (int i = 0; i < 16; i++) {

                    int localY = 0;

                    if (i < 3)
                        localY = 445;
                    else if (i >= 3 && i <= 5)
                        localY = 295;
                    else if (i >= 6 && i <= 9)
                        localY = 155;
                    else
                        localY = 15;

                    int localX = 90 + i % 3 * 160;

                    ((WordCard) tiles.get(i)).setPosition(localX, localY);
                }
            } else {
                for (int i = 0; i < 16; i++) {

                    int localY = 0;

                    if (i < 4)
                        localY = 445;
                    else if (i >= 4 && i <= 7)
                        localY = 295;
                    else if (i >= 8 && i <= 11)
                        localY = 155;
                    else
                        localY = 15;

                    int localX = 50 + i % 4 * 120;

                    ((WordCard) tiles.get(i)).setPosition(localX, localY);
                }
            }
        }
    }

    /**
     * Fixes a 480 by 800 PORTRAIT_FIXED space; every coordinate in this class, such as the centre
     * 240,400, assumes it.
     */
    @Override
    public org.andengine.b.c.c a() {

        org.andengine.b.a.a_2 bounds = new org.andengine.b.a.a_2(0, 0, 480, 800);


        org.andengine.b.c.c ret = new org.andengine.b.c.c(true, org.andengine.b.c.f.PORTRAIT_FIXED,
                new org.andengine.b.c.a.b(), bounds);

        ret.d().a(true);
        ret.d().b(true);

        return ret;
    }

    @Override
    protected void b() {
        resources.onLoadResources();
        soundPlayer.loadSounds();
    }

    /**
     * Textures and sounds are released before super.c(), and any exception from super.c() is
     * swallowed.
     */
    @Override
    public void c() {
        resources.unloadTextures();
        soundPlayer.release();
        try {
            super.c();
        }
        catch (Exception ignore)
        {
        }
    }

    private boolean endSoundToggle = true;

    /**
     * Starts a word: resets the tap position and multiplier, picks a different question and counts
     * this showing. entries must be non-empty, since get(-1) would throw.
     */
    private void loadNextWord() {
         nextLetterIndex = 0;
         multiplier = 1;

        wordIndex = RandomUtils.pickDifferentIndex(wordIndex, entries);
        currentWord = (Question)entries.get(wordIndex);

        cacheWordAudio(currentWord.getText());

        // A phrase with a space splits into words, otherwise into single characters; see
        // AppUtils.splitWords.
        letters = AppUtils.splitWords(((Question)entries.get(wordIndex)).getText());

        meaning = ((Question)entries.get(wordIndex)).getLocalizedName(this);

        wordText = ((Question)entries.get(wordIndex)).getText();

        shuffleIndices(letters.size(), shuffledIndices);

        soundPlayer.loadWordSound(((Question)entries.get(wordIndex)), this);

        soundPlayer.loadCorrectSound(this);

        // Each showing adds one attempt; correct counts are added only when the word is completed
        // in updateGame.
        currentWord.setAttempts(currentWord.getAttempts() + 1);
        currentWord.setShownCount(currentWord.getShownCount() + 1);
    }

    /**
     * Parts tapped correctly so far; for multi-word answers each word is added with a leading
     * space, so "red apple" builds " red apple".
     */
    private String typed;

    /**
     * Resets each used tile and gives it its new part, then deactivates the remaining tiles so
     * parts left from a longer previous word cannot be tapped.
     */
    private void refreshTiles()
    {
        meaningText.a(meaning.toString());

        for (int i = 0; i < letters.size(); i++) {
            if (i < tiles.size()) {
                ((WordCard) tiles.get(i)).reset();
                ((WordCard) tiles.get(i)).setWord((String) letters.get((Integer) shuffledIndices.get(i)));
            }
        }

        for (int i = letters.size(); i < tiles.size(); i++) {
            if (i < tiles.size())
            {
                ((WordCard)tiles.get(i)).reset();
                ((WordCard)tiles.get(i)).setActive(false);
            }
        }
    }

    /**
     * Order per frame: gate on hintPanel, end-of-time handling, then layout, then either the
     * pending reset or tap judging, then the countdown sounds.
     */
    void updateGame(float dt)
    {
        // Until hintPanel runs, tiles stay hidden and the panel is reset every frame, so no tap
        // can score.
        if (!hintPanel.running)
        {
            for (WordCard box : (List<WordCard>)tiles)
                box.hide();

            controlPanel.disable();

            meaningText.b(false);

            statusPanel.resetGame(false);

            return;
        }

        statusPanel.addTime(true, 0);

        // ready is cleared on every tile so a tap pending at time-out is never judged.
        if (statusPanel.timeLeft == 0)
        {
            if (answered)
            {
                showResult();
                answered = false;
            }

            for (WordCard box : (List<WordCard>)tiles)
            {
                box.hide();
                box.ready = false;
                meaningText.b(false);
            }

            return;
        }
        else
        {
            controlPanel.enable();

            layoutTiles(wordText.contains(" "));

            // Consumes the flag in one frame: no taps are judged on the frame that loads the next
            // word.
            if (pendingReset)
            {
                typed = "";
                meaningText.b(false);
                typedText.a(typed);

                loadNextWord();
                refreshTiles();
                pendingReset = false;
            }
            else {

                // TickTask fires once, 300 ms after the first active frame of the round.
                if (!timerStarted)
                {
                    taskTimer.schedule(new TickTask(this), 300);
                    timerStarted = true;
                }

                for (int i = 0; i < letters.size(); i++) {
                    ((WordCard) tiles.get(i)).update(dt, soundPlayer);

                    answered = true;

                    // A tap counts only if the tile is both tapped and ready; ready is cleared
                    // afterwards either way, so one tap is scored once.
                    if (((WordCard) tiles.get(i)).tapped && ((WordCard) tiles.get(i)).ready) {
                        if (nextLetterIndex < letters.size()) {
                            // Matches by text, ignoring case, so with duplicate parts such as the
                            // two o's in "book" either o tile is accepted at either position.
                            if (((WordCard) tiles.get(i)).getWord().equalsIgnoreCase((String) letters.get(nextLetterIndex))) {
                                ((WordCard) tiles.get(i)).revealed = false;

                                nextLetterIndex++;
                                statusPanel.addScore(1);

                                if (GamePrefs.isSoundGameEnabled(getApplicationContext()))
                                    soundPlayer.playCorrect(multiplier);

                                multiplier++;

                                if (multiplier >= 6)
                                    multiplier = 6;

                                if (currentWord.getText().contains(" ")) {
                                    typed += " " + ((WordCard) tiles.get(i)).getWord();
                                } else {
                                    typed += ((WordCard) tiles.get(i)).getWord();
                                }

                                typedText.a(typed);

                                // Word complete: comboCount counts words finished in a row, and
                                // every third one calls addTime(true, 5) and starts counting
                                // again; a wrong tap resets it to 0.
                                if (nextLetterIndex >= letters.size()) {
                                    comboCount++;

                                    currentWord.setCorrectCount(currentWord.getCorrectCount() + 1);
                                    currentWord.setRightStreak(currentWord.getRightStreak() + 1);

                                    if (comboCount == 3) {
                                        statusPanel.addTime(true, 5);
                                        comboCount = 0;
                                    }

                                    meaningText.b(true);

                                    // Leaves the finished word shown for 1.5 seconds before
                                    // ResetStateTask runs.
                                    taskTimer.schedule(new ResetStateTask(this), 1500);
                                }

                                ((WordCard) tiles.get(i)).ready = false;
                            } else {
                                // Wrong part: score drops by 1 and nextLetterIndex stays, so the
                                // player retries the same position.
                                comboCount = 0;

                                statusPanel.addScore(-1);

                                soundPlayer.play(SoundType.SOUND_WRONG);

                                ((WordCard) tiles.get(i)).revealed = true;
                                ((WordCard) tiles.get(i)).ready = false;
                            }
                        }
                    }
                }

                // Unused tiles are deactivated again on every frame while still being updated.
                for (int i = letters.size(); i < tiles.size(); i++) {

                    ((WordCard) tiles.get(i)).setActive(false);

                    ((WordCard) tiles.get(i)).update(dt, soundPlayer);
                }
            }

            // endSoundToggle makes each threshold play once across many frames: true at 3 plays
            // and flips to false, false at 2 plays and flips to true, true at 1 plays and flips to
            // false.
            if (statusPanel.timeLeft == 1) {
                if (endSoundToggle) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);

                    endSoundToggle = false;
                }
            }

            if (statusPanel.timeLeft == 2) {
                if (!endSoundToggle) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);

                    endSoundToggle = true;
                }
            }

            if (statusPanel.timeLeft == 3) {
                if (endSoundToggle) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);

                    endSoundToggle = false;
                }
            }
        }
    }

    @Override
    public void finish() {
        // Skipped in test mode, and when the activity is already finishing, so a second finish
        // call saves nothing.
        if (!forTest && !isFinishing())
            saveHighScore();

        super.finish();
    }

    /**
     * The record changes only when the current score beats it; the report sends entries with the
     * attempt and correct counts updated during play.
     */
    private void saveHighScore() {
        if (GamePrefs.getFrogListenGameRecord(this) < GameScene.getScore())
            GamePrefs.setFrogListenGameRecord(this, GameScene.getScore());

        GameUtils.sendGameReport(entries, this, gameType);
    }

    public void showResult()
    {
        if (GamePrefs.getFrogListenGameRecord(this) < GameScene.getScore())
            GamePrefs.setFrogListenGameRecord(this, GameScene.getScore());

        // Bottom-row tiles 12 to 15 get the matching scene.a call in restartRound.
        for (int i = 12; i < 16; i++)
            scene.b((org.andengine.c.c.d)((WordCard)tiles.get(i)).getBox());

        score = new b_2(240, 400, resources.scoreFont,
                getString(StringIds.gameechtuvung_score, GameScene.getScore()), 200,
                new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85f),
                        org.andengine.e.a.a.a_2.CENTER),
                n());

        replayButton = new RetryButton(this, 122, 60, 220, 90, resources.wordButtonRegion, n(), resources.exitPauseFont, 200);
        typedText.b(false);

        // Test mode shows one wide exit button centred at x 238 and never adds the replay button.
        if (forTest)
            exitButton = new ExitButton(this, 238, 60, 440, 90, resources.wordButtonRegion, n(), resources.exitPauseFont, 200);
        else
            exitButton = new MenuButton(this, 355, 60, 220, 90, resources.wordButtonRegion, n(), resources.exitPauseFont, 200);

        // Restores the countdown-sound toggle so the next round starts from true at 3 seconds.
        endSoundToggle = true;

        background.a(org.andengine.e.a.c.a_2.b_3);
        background.i(0);

        background.a(new org.andengine.c.a.a_2(GameConfig.animDuration, 0, 0.5f));

        scene.b(background);

        scene.b(score);

        scene.b(titleSprite);

        if (!forTest) {
            scene.b(replayButton);
            scene.a((org.andengine.c.c.d) replayButton);
            replayButton.setLabelText(getString(StringIds.gamethunghang_replay));
        }

        scene.b(exitButton);
        scene.a((org.andengine.c.c.d) exitButton);
        exitButton.setLabelText(getString(StringIds.gamethunghang_exit));

        titleSprite.h(0);

        titleSprite.a(new org.andengine.c.a.j(GameConfig.animDuration, 0, 0.65f));

        controlPanel.disable();
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        nextLetterIndex = 0;

        tiles = new ArrayList();
        shuffledIndices = new ArrayList();

        resources = new GameResources(this, m(), n());
        soundPlayer = new GameSoundManager(this);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Timer.cancel discards scheduled TickTask and ResetStateTask runs; the timer cannot
        // schedule again afterwards.
        taskTimer.cancel();
        super.onDestroy();
    }

    private org.andengine.c.b.a_2 background;

    /**
     * Reverses showResult: resets time and score panel, loads a fresh word, restarts hintPanel's
     * sequence, detaches the result items, builds a new typedText and clears timerStarted and
     * comboCount.
     */
    final void restartRound()
    {
        for (int i = 12; i < 16; i++)
            scene.a((org.andengine.c.c.d)((WordCard)tiles.get(i)).getBox());

        statusPanel.resetGame(false);
        statusPanel.setTimeLeft(timeRemaining);

        loadNextWord();
        refreshTiles();

        hintPanel.onInit();
        hintPanel.reset();
        hintPanel.startSequence(GameConfig.startX, GameConfig.startY);

        scene.c(titleSprite);

        scene.c(background);

        scene.c(score);
        scene.b((org.andengine.c.c.d) score);

        if (!forTest)
        {
            scene.c(replayButton);
            scene.b((org.andengine.c.c.d) replayButton);
        }

        scene.c(exitButton);
        scene.b((org.andengine.c.c.d) exitButton);

        typedText = new b_2(240, textY - 85, resources.answerFont,"", 200,
                new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS,
                        ScreenLayout.toWidthPixels(0.85f),
                        org.andengine.e.a.a.a_2.CENTER),
                n());
        scene.b(typedText);
        typed = "";

        timerStarted = false;
        comboCount = 0;
    }

    /**
     * Words completed in a row without a wrong tap; the third one earns extra time.
     */
    int comboCount = 0;
}
