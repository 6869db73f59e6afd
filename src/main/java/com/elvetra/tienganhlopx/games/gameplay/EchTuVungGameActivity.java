/*
 * Runs a word-ordering game: each lesson entry's text is split into words, shuffled onto a 4 by 4
 * grid of WordRow tiles, and must be tapped back in order before the score bar's clock runs out.
 * onCreate reads the entries and sound file names from the intent and prepares a MediaPlayer; d()
 * builds the scene, then GameScene calls updateGame every frame. updateGame checks each tap
 * against currentWords[correctCount], onWordCorrect advances the page or entry through roundTimer
 * tasks, and texts over 16 words are paged through pendingWords and extraWords. At zero time
 * showEndScreen stores the best score; finish cancels the timer and releases the player.
 */
package com.elvetra.tienganhlopx.games.gameplay;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.elvetra.libs.speaking.storage.NetworkUtils;
import com.elvetra.libs.speaking.storage.StorageDirs;
import com.elvetra.tienganhlopx.games.LabeledRectangle;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.home.HomeFragment2;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;

import org.andengine.c.f.b_2;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EchTuVungGameActivity extends org.andengine.d.a.g {
    /**
     * Set once playback has been started for the current round in the non-new mode, by updateGame
     * or PlaybackCallback, so updateGame does not start it again on every frame; resetRound clears
     * it.
     */
    volatile boolean finishedWords;
    private GameTextures textures;
    private SoundEffects soundHelper;
    private org.andengine.c.e.e bottomBar;
    private VocabularyScene scoreBar;
    private LabeledRectangle replayButton;
    private LabeledRectangle exitButton;
    private b_2 scoreText;
    /**
     * Multiplier passed to the correct-answer sound: it starts at 1 on each page, grows by one per
     * correct tap and is capped at 6 in onWordCorrect.
     */
    private int streak;
    private org.andengine.c.c.e scene;
    /**
     * Question entries deserialized from the intent; loadNextWords(false) walks them in order and
     * wraps to the first one after the last.
     */
    private ArrayList entries;
    /**
     * Permutation from tile slot to index in currentWords, rebuilt by shuffleIndices for every
     * page; populateWords and d() read it.
     */
    private List order;
    /**
     * Words of the page being played, in the order they must be tapped; at most 16, so each one
     * fits a tile.
     */
    private List currentWords;
    /**
     * The next page of up to 16 words; a non-empty list makes onWordCorrect schedule ResumeTask
     * instead of ending the entry.
     */
    private List pendingWords;
    /**
     * Words beyond the first 32 of a text, moved into pendingWords 16 at a time by
     * loadNextWords(true).
     */
    private List extraWords;
    /**
     * The sixteen WordRow tiles created once in d(); slot i shows currentWords[order[i]], and
     * slots past the page size stay inactive.
     */
    private List wordViews;
    private b_2 promptText;
    private String typedText;
    private String currentSentence;
    private String currentWord;
    private b_2 promptLabel;
    private org.andengine.c.b.a_2 background;
    private FlashScene endPanel;
    /**
     * Y of promptLabel: 800 minus scaleToHeight(0.15f), that is 800 - 120 = 680; promptText is
     * placed at 680 - 125 = 555 in d() and at 680 - 85 = 595 after resetRound.
     */
    private final float bottomY;
    private QuitController helperManager;
    /**
     * Set while tiles are updated during play and cleared after showEndScreen, so the end screen
     * is built only once when timeLeft reaches zero.
     */
    private boolean hasPlayed;
    private boolean endgameSoundOn;
    /**
     * Words tapped correctly on the current page, and therefore the index of the word expected
     * next in currentWords.
     */
    int correctCount;
    /**
     * Consecutive completed pages; a wrong tap resets it, and reaching 3 adds 5 to the clock and
     * starts the count over.
     */
    int completedRounds;
    /**
     * Index of the current entry; the constructor's -1 makes the first loadNextWords(false) pick
     * entry 0.
     */
    int currentIndex;
    String soundFileName;
    String soundFolderName;
    /**
     * Read from the IS_GAME_NEW_FROG1 extra with default true; false builds QuitController and
     * starts playback from updateGame, while true starts it only after a text is completed.
     */
    boolean isNewGame;
    String languageCode;
    MediaPlayer mediaPlayer;
    File soundFile;
    Question currentEntry;
    Question nextEntry;
    /**
     * Asks updateGame to load and show the next entry on its next frame; scheduleDelayedAction
     * sets it when there is no player in the new mode, and updateGame clears it once consumed.
     */
    volatile boolean waitingForSound;
    private Timer roundTimer;

    public EchTuVungGameActivity(){
        hasPlayed = false;
        endgameSoundOn = true;
        finishedWords = false;
        streak = 1;
        bottomY = (float) (800-GameConstants.scaleToHeight(0.15f));
        completedRounds = 0;
        currentIndex=-1;
        soundFileName="";
        soundFolderName="";
        isNewGame = true;
        languageCode = "en";
        waitingForSound = false;
    }


    // Fills order with a random permutation of 0..numWords-1.
    private void shuffleIndices(int numWords, List order) {
        // Draws each remaining index uniformly from pool until pool is empty: for 3 words,
        // (int)(Math.random() * 3) picks one of 0..2, then one of the two left, then the last, so
        // any of the 6 orders can result. Zero words leaves order empty.
        List pool = new ArrayList();
        order.clear();

        int i;
        for (i = 0; i < numWords; ++i) {
            pool.add(Integer.valueOf(i));
        }

        while (pool.size() > 0) {
            int index = (int) (Math.random() * pool.size());
            order.add(Integer.valueOf(((Integer) pool.get(index)).intValue()));
            pool.remove(index);
        }

    }

    // Shows at most 16 words at a time; the rest is kept for the following pages.
    void loadNextWords(boolean continued) {
        // Each page starts with no correct taps and the sound multiplier back at 1.
        this.correctCount = 0;
        this.streak = 1;
        int i;
        // true moves to the next page of the same text: pendingWords becomes the page, and up to
        // 16 words from extraWords become the new pendingWords.
        if (continued) {
            this.currentWords.clear();

            for (i = 0; i < this.pendingWords.size(); ++i) {
                this.currentWords.add((String) this.pendingWords.get(i));
            }

            this.order.clear();
            this.pendingWords.clear();
            if (this.extraWords != null && this.extraWords.size() > 0) {


                for (i = 0; i < 16 && this.extraWords.size() > 0; ++i) {
                    this.pendingWords.add((String) this.extraWords.get(0));
                    this.extraWords.remove(0);
                }
            }
        } else {


            // false moves to the next entry, wrapping to 0 after the last one, so the entries
            // repeat for as long as time lasts.
            ++this.currentIndex;

            if (this.currentIndex >= this.entries.size()) {
                this.currentIndex = 0;
            }


            this.currentEntry = (Question) this.entries.get(this.currentIndex);
            // nextEntry is null only on the last entry; startPlayback then plays to the end of the
            // file instead of up to the entry's getBestTime().
            if (this.currentIndex + 1 >= this.entries.size()) {
                this.nextEntry = null;
            } else {
                this.nextEntry = (Question) this.entries.get(this.currentIndex + 1);
            }

            // The tiles come from getText, while getSoundName supplies the sentence shown in
            // promptLabel, and currentWord keeps the whole text for the space test in updateGame.
            this.currentWords = AppUtils.splitWords(((Question) this.entries.get(this.currentIndex)).getText());
            this.currentSentence = ((Question) this.entries.get(this.currentIndex)).getSoundName();
            this.currentWord = ((Question) this.entries.get(this.currentIndex)).getText();
            if (this.currentWords.size() > 16) {
                this.pendingWords = new ArrayList();

                // Removing index 16 repeatedly keeps the original order: with 40 words, words 1 to
                // 16 stay, 17 to 32 go to pendingWords and the last 8 go to extraWords below, so
                // the next two continued calls show 17 to 32 and then 33 to 40.
                for (i = 0; i < 16 && this.currentWords.size() > 16; ++i) {
                    this.pendingWords.add((String) this.currentWords.get(16));
                    this.currentWords.remove(16);
                }

                if (this.currentWords.size() > 16) {
                    this.extraWords = new ArrayList();

                    while (this.currentWords.size() > 16) {
                        this.extraWords.add((String) this.currentWords.get(16));
                        this.currentWords.remove(16);
                    }
                }
            }
        }

        // Shuffles only the slots in use, so order has exactly currentWords.size() entries.
        this.shuffleIndices(this.currentWords.size(), this.order);

        this.soundHelper.reloadRandomCorrect(this);
    }

    final void startPlayback() {
        // Without a lesson file, the entry text is spoken through HomeFragment2.speakUs instead.
        if (this.soundFile == null) {
            HomeFragment2.speakUs(this.currentEntry.getText());
        }

        if (this.mediaPlayer != null) {
            // Playback starts at the entry's getMinScore() value, read as a position in
            // milliseconds, as MediaPlayer.seekTo expects.
            this.mediaPlayer.seekTo(this.currentEntry.getMinScore());
            this.mediaPlayer.start();
        }

        // A PauseTask is scheduled after the clip length: for getMinScore() 2000 and getBestTime()
        // 5500 the delay is 3500 ms, while the last entry waits getDuration() minus the start
        // instead.
        if (this.nextEntry != null) {
            this.scheduleDelayedAction(this.currentEntry.getBestTime() - this.currentEntry.getMinScore());
        } else if (this.mediaPlayer != null) {
            this.scheduleDelayedAction(this.mediaPlayer.getDuration() - this.currentEntry.getMinScore());
        }


    }

    void updateGame(float secondsElapsed) {
        // Until endPanel reports finished, each frame hides every tile and the helper and resets
        // the score bar.
        if (!this.endPanel.finished) {
            for (Object wordView : this.wordViews) {
                ((WordRow) wordView).hideAll();
            }

            if (this.helperManager != null) {
                this.helperManager.hide();
            }

            this.promptLabel.b(false);
            this.scoreBar.resetScore(false);
        } else {
            this.scoreBar.addTime(true, 0);
            // A non-zero timeLeft means play continues; zero falls through to the end-of-game
            // branch.
            if (this.scoreBar.timeLeft != 0) {
                if (this.helperManager != null) {
                    this.helperManager.show();
                }

                if (this.isNewGame) {
                    this.promptLabel.b(true);
                }

                boolean multiWord = this.currentWord.contains(" ");
                this.layoutWordViews(multiWord);
                // A pending entry change clears the typed answer, loads the next entry and fills
                // the tiles before any tap is judged.
                if (this.waitingForSound) {
                    this.typedText = "";
                    this.promptText.a(this.typedText);
                    if (!this.isNewGame) {
                        this.promptLabel.b(false);
                    }

                    this.loadNextWords(false);
                    this.populateWords();
                    this.waitingForSound = false;
                } else {
                    // In the non-new mode the entry's audio starts once per round, on the first
                    // frame after the flag is cleared.
                    if (!this.finishedWords && !this.isNewGame) {
                        this.startPlayback();
                        this.finishedWords = true;
                    }

                    int index;
                    for (index = 0; index < this.currentWords.size(); ++index) {
                        ((WordRow) this.wordViews.get(index)).update(secondsElapsed, this.soundHelper);
                        this.hasPlayed = true;
                        if (((WordRow) this.wordViews.get(index)).pressed && ((WordRow) this.wordViews.get(index)).ready && this.correctCount < this.currentWords.size()) {
                            if (((WordRow) this.wordViews.get(index)).getWordText().equalsIgnoreCase((String) this.currentWords.get(this.correctCount))) {
                                this.onWordCorrect(index);
                            } else {
                                // A wrong tap breaks the run of completed pages and clears ready,
                                // so the same press is not judged again on the next frame.
                                this.completedRounds = 0;
                                this.soundHelper.play(SoundEvent.SOUND_WRONG);
                                ((WordRow) this.wordViews.get(index)).countdown = true;
                                ((WordRow) this.wordViews.get(index)).ready = false;
                            }
                        }
                    }

                    // Slots past the page size are kept inactive but still updated.
                    for (index = this.currentWords.size(); index < this.wordViews.size(); ++index) {
                        ((WordRow) this.wordViews.get(index)).setActive(false);
                        ((WordRow) this.wordViews.get(index)).update(secondsElapsed, this.soundHelper);
                    }
                }


                this.playEndgameSound();
            } else {
                // Time is over: the end screen is built once, then every tile stays hidden and
                // unready on later frames.
                if (this.hasPlayed) {
                    this.showEndScreen();
                    this.hasPlayed = false;
                }


                for (Object view : this.wordViews) {
                    WordRow row = (WordRow) view;
                    row.hideAll();
                    row.ready = false;
                    this.promptLabel.b(false);
                }


                if (!this.isNewGame) {
                    this.promptLabel.b(false);
                }
            }

        }
    }

    private void onWordCorrect(int displayIndex) {

        ((WordRow) this.wordViews.get(displayIndex)).countdown = false;
        ++this.correctCount;

        // The correct-answer sound depends on the sound preference, but streak still advances when
        // the sound is off.
        if (GamePrefs.isSoundGameEnabled(getApplicationContext())) {
            this.soundHelper.playCorrect(this.streak);
        }

        ++this.streak;
        if (this.streak >= 6) {
            this.streak = 6;
        }
        // A multi-word text is rebuilt with a space before each word, so typedText starts with a
        // space; a single word is rebuilt by joining its pieces directly.
        if (currentEntry.getText().contains(" ")) {
            this.typedText = this.typedText + (" ") + ((WordRow) this.wordViews.get(displayIndex)).getWordText();
        } else {
            this.typedText = this.typedText + ((WordRow) this.wordViews.get(displayIndex)).getWordText();
        }
        this.promptText.a(this.typedText);

        if (this.correctCount >= this.currentWords.size()) {

            // Every third completed round adds bonus time.
            ++this.completedRounds;
            if (this.completedRounds == 3) {
                this.scoreBar.addTime(true, 5);
                this.completedRounds = 0;
            }

            this.scoreBar.incrementScore();
            // More pages of the same text resume after 1 s; otherwise the new mode starts the
            // audio now, and the other mode schedules EnableInputTask after 1.5 s.
            if (this.pendingWords != null && this.pendingWords.size() > 0) {

                this.roundTimer().schedule(new ResumeTask(this), 1000L);
            } else if (this.isNewGame) {
                this.startPlayback();
            } else {

                this.roundTimer().schedule(new EnableInputTask(this), 1500L);
                this.promptLabel.b(true);
            }
        }
        ((WordRow) this.wordViews.get(displayIndex)).ready = false;
    }

    private void layoutWordViews(boolean multiLine) {
        if (wordViews != null) {
            // Places the tiles on a 4 by 4 grid with rows at y 375, 255, 135 and 15 and columns at
            // x 55, 170, 285 and 400; slot 6 is row 1, column 2, at (285, 255). It runs every
            // frame, replacing the positions given in d().
            for (int index = 0; index < 16; ++index) {
                int y;
                if (index < 4) {
                    y = 375;
                } else if (index >= 4 && index <= 7) {
                    y = 255;
                } else if (index >= 8 && index <= 11) {
                    y = 135;
                } else {
                    y = 15;
                }
                int x = index % 4 * 115 + 55;


                ((WordRow) this.wordViews.get(index)).setPosition(x, y);

            }
        }
    }

    /**
     * Keeps the larger of the stored frog game record and scoreBar.correctCount; finish and
     * showEndScreen both call it.
     */
    private void saveBestScore() {
        int topScore = GamePrefs.getFrogGameRecord(this);

        if (this.scoreBar != null) {

            if (topScore < this.scoreBar.correctCount) {
                GamePrefs.setFrogGameRecord(this, this.scoreBar.correctCount);
            }
        }

    }

    /**
     * Picks a text size from the getSoundName word counts: any entry over 28 words gives 17 and
     * stops the loop, any over 16 gives 18 for the rest, and otherwise 19, so counts 10, 20, 12
     * give 19, then 18, which stays 18. d() calls it before creating any label that uses the
     * textures' fonts.
     */
    private void setLevelFromEntries() {
        if (entries != null && entries.size() > 0) {
            int levelValue = 16;
            for (int index = 0; index < entries.size(); ++index) {

                Question entry;
                List words;

                entry = (Question) entries.get(index);

                words = AppUtils.splitWords(entry.getSoundName());

                if (words.size() > 28) {
                    levelValue = 17;
                    break;
                }

                if (words.size() > 16) {
                    levelValue = 18;
                } else if (levelValue != 18) {
                    levelValue = 19;
                }
            }

            textures.setTextSize(levelValue);
            textures.loadFonts();
        }

    }

    /**
     * Starts another game after the end screen: the bottom-row tile buttons and the end-screen
     * entities go back through the scene calls, the clock and the page run are reset, and
     * loadNextWords(false) moves on to the entry after the last one played.
     */
    final void resetRound() {
        for (int buttonIdx = 12; buttonIdx < 16; ++buttonIdx) {
            this.scene.a((org.andengine.c.c.d) ((WordRow) this.wordViews.get(buttonIdx)).getButton());
        }

        this.scoreBar.resetScore(false);
        this.completedRounds = 0;
        this.loadNextWords(false);
        this.populateWords();
        this.endPanel.prepare();
        this.endPanel.reset();
        this.endPanel.startFlash(GameConfig.startX, GameConfig.startY);
        this.scene.c(this.bottomBar);
        this.scene.c(this.background);
        this.scene.c(this.scoreText);
        this.scene.b((org.andengine.c.c.d) this.scoreText);
        this.scene.c(this.replayButton);
        this.scene.c(this.exitButton);
        this.scene.b((org.andengine.c.c.d) this.replayButton);
        this.scene.b((org.andengine.c.c.d) this.exitButton);
        // promptText is recreated at bottomY - 85, that is 595, with an empty answer.
        this.promptText = new b_2(240.0F, this.bottomY - 85.0F, this.textures.answerFont, "", 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, GameConstants.scaleToWidth(0.85F), org.andengine.e.a.a.a_2.CENTER), n());
        this.scene.b(this.promptText);
        this.typedText = "";
        this.finishedWords = false;
    }

    final void populateWords() {
        // promptLabel shows the entry's sound-name sentence after conversion by
        // NetworkUtils.toDisplayText.
        this.promptLabel.a(NetworkUtils.toDisplayText(this, this.currentSentence.toString()));

        // Tile i gets currentWords[order[i]], so the tiles show the shuffled page while
        // currentWords keeps the tapping order.
        for (int activeCount = 0; activeCount < this.currentWords.size(); ++activeCount) {
            ((WordRow) this.wordViews.get(activeCount)).reset();
            ((WordRow) this.wordViews.get(activeCount)).setWord((String) this.currentWords.get(((Integer) this.order.get(activeCount)).intValue()));
        }

        for (int inactiveIndex = this.currentWords.size(); inactiveIndex < this.wordViews.size(); ++inactiveIndex) {
            ((WordRow) this.wordViews.get(inactiveIndex)).reset();
            ((WordRow) this.wordViews.get(inactiveIndex)).setActive(false);
        }

    }

    private void playEndgameSound() {
        // Called every frame, so the flag makes each of the timeLeft values 3, 2 and 1 play the
        // sound once: true at 3 plays and flips to false, false at 2 plays and flips back, and
        // true at 1 plays again. showEndScreen sets it true for the next game.
        if (this.scoreBar.timeLeft == 1 && this.endgameSoundOn) {
            this.soundHelper.play(SoundEvent.SOUND_ENDGAME);
            this.endgameSoundOn = false;
        }

        if (this.scoreBar.timeLeft == 2 && !this.endgameSoundOn) {
            this.soundHelper.play(SoundEvent.SOUND_ENDGAME);
            this.endgameSoundOn = true;
        }

        if (this.scoreBar.timeLeft == 3 && this.endgameSoundOn) {
            this.soundHelper.play(SoundEvent.SOUND_ENDGAME);
            this.endgameSoundOn = false;
        }

    }

    @Override
    public org.andengine.b.c.c a() {
        // Engine options for a 480 by 800 area in fixed portrait orientation, the same base that
        // GameConstants scales against.
        org.andengine.b.a.a_2 bounds = new org.andengine.b.a.a_2(0.0F, 0.0F, 480.0F, 800.0F);

        org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(true, org.andengine.b.c.f.PORTRAIT_FIXED, new org.andengine.b.c.a.b(), bounds);
        engineOptions.d().a(true);
        engineOptions.d().b(true);

        return engineOptions;
    }

    protected void scheduleDelayedAction(int delayMillis) {
        // With no player, the new mode marks waitingForSound so updateGame moves to the next entry
        // at once, while the other mode schedules nothing.
        if (this.mediaPlayer == null) {
            if (this.isNewGame) {
                this.waitingForSound = true;
            }
            return;
        }


        // Negative delays, such as a getBestTime() earlier than getMinScore(), are clamped because
        // Timer.schedule rejects a negative delay.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        this.roundTimer().schedule(new PauseTask(this), delayMillis);
    }

    /** One timer thread for all the delayed steps of a game; finish cancels it. */
    private Timer roundTimer() {
        // Created on first use; finish cancels it and drops the reference, because a cancelled
        // Timer cannot accept new tasks.
        if (this.roundTimer == null) {
            this.roundTimer = new Timer();
        }
        return this.roundTimer;
    }

    @Override
    protected void b() {
        // Loads textures and sounds; c() unloads and releases them.
        this.textures.load();
        this.soundHelper.loadSounds();

    }

    @Override
    public void c() {
        Log.d("Kael", "GameEchTuVungActivity onDestroyResources");
        this.textures.unloadTextures();
        this.soundHelper.release();

        try {
            super.c();
        } catch (Exception e) { }

    }

    @Override
    protected org.andengine.c.c.e d() {
        this.scene = new GameScene(this);
        // Loads entry 0 before anything reads currentWords or currentSentence, and
        // setLevelFromEntries then sets the font size before the labels below are built.
        this.loadNextWords(false);
        this.setLevelFromEntries();
        org.andengine.c.e.e background = new org.andengine.c.e.e(240.0F, 400.0F, this.textures.backgroundTexture, this.n());
        this.scene.b(background);
        this.bottomBar = new org.andengine.c.e.e(240.0F, 600.0F, this.textures.endGameBannerTexture, this.n());
        this.background = new org.andengine.c.b.a_2(240F, 400F, 480F, 800F, this.n());
        this.scoreBar = new VocabularyScene(this.m_2, this, this.scene, this, this.n(), this.textures);
        this.scoreBar.attachEntities();

        // Only the non-new mode gets QuitController, whose PlaybackCallback replays the current
        // audio.
        if (!this.isNewGame) {
            this.helperManager = new QuitController(this.m_2, this, this.scene, this.n(), this.textures);
            this.helperManager.attach();
            this.helperManager.setListener(new PlaybackCallback(this));
        }

        // Creates the 16 tiles at x 50, 170, 290 and 410, with rows at y 430, 320, 210 and 100;
        // layoutWordViews later moves them to its own grid.
        for (int index = 0; index < 16; ++index) {
            if (index < 4) {
                this.wordViews.add(new WordRow(index % 4 * 120 + 50, 430.0F, this.m_2, this.scene, this, this.n(), this.textures, ""));
            } else if (index >= 4 && index <= 7) {
                this.wordViews.add(new WordRow(index % 4 * 120 + 50, 320.0F, this.m_2, this.scene, this, this.n(), this.textures, ""));
            } else if (index >= 8 && index <= 11) {
                this.wordViews.add(new WordRow(index % 4 * 120 + 50, 210.0F, this.m_2, this.scene, this, this.n(), this.textures, ""));
            } else {
                this.wordViews.add(new WordRow(index % 4 * 120 + 50, 100.0F, this.m_2, this.scene, this, this.n(), this.textures, ""));
            }

            ((WordRow) this.wordViews.get(index)).attachToScene();
        }

        int wordIndex;

        for (wordIndex = 0; wordIndex < this.currentWords.size(); ++wordIndex) {
            ((WordRow) this.wordViews.get(wordIndex)).setWord((String) this.currentWords.get(((Integer) this.order.get(wordIndex)).intValue()));
        }

        this.promptLabel = new b_2(240.0F, this.bottomY, this.textures.questionFont, "", 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, GameConstants.scaleToWidth(0.85F), org.andengine.e.a.a.a_2.CENTER), this.n());
        this.promptLabel.a(NetworkUtils.toDisplayText(this, this.currentSentence.toString()));
        this.scene.b(this.promptLabel);
        this.endPanel = new FlashScene(this.m_2, this.scene, this.scene, this, this.n(), this.textures, this.soundHelper);
        this.endPanel.prepare();
        this.endPanel.startFlash(GameConstants.buttonAlpha, GameConstants.buttonScale);
        this.promptText = new b_2(240.0F, this.bottomY - 125.0F, this.textures.answerFont, "", 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, GameConstants.scaleToWidth(0.85F), org.andengine.e.a.a.a_2.CENTER), this.n());
        this.scene.b(this.promptText);
        this.typedText = "";

        // Everything starts hidden; updateGame shows it once endPanel is finished and time
        // remains.
        for (Object wordView : this.wordViews) {
            WordRow wordRow = (WordRow) wordView;
            wordRow.hideAll();
        }


        this.promptLabel.b(false);

        if (this.helperManager != null) {
            this.helperManager.hide();
        }

        return this.scene;
    }

    @Override
    public void finish() {

        // The timer is cancelled before the player is released, so no queued task runs afterwards.
        if (this.roundTimer != null) {
            this.roundTimer.cancel();
            this.roundTimer = null;
        }
        if (this.mediaPlayer != null) {
            try {
                this.mediaPlayer.release();
            } catch (Exception e) {
            }
            this.mediaPlayer = null;
        }
        this.saveBestScore();
        super.finish();
    }

    public void showEndScreen() {
        if (GamePrefs.getFrogGameRecord(this) < this.scoreBar.correctCount) {
            GamePrefs.setFrogGameRecord(this, this.scoreBar.correctCount);
        }

        for (int buttonIdx = 12; buttonIdx < 16; ++buttonIdx) {
            this.scene.b((org.andengine.c.c.d) ((WordRow) this.wordViews.get(buttonIdx)).getButton());
        }

        // The score text is filled from the gameechtuvung_score string with scoreBar.correctCount
        // as its argument.
        this.scoreText = new b_2(240.0F, 400.0F, this.textures.exitFont, this.getString(StringIds.gameechtuvung_score, Integer.valueOf(this.scoreBar.correctCount)), 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, GameConstants.scaleToWidth(0.85F), org.andengine.e.a.a.a_2.CENTER), this.n());
        this.replayButton = new ResumeButton(this, 122.0F, 60.0F, 220.0F, 90.0F, this.textures.wordButtonTexture, this.n(), this.textures.scoreFont, 200);
        this.promptText.b(false);
        this.exitButton = new ExitButton(this, 355.0F, 60.0F, 220.0F, 90.0F, this.textures.wordButtonTexture, this.n(), this.textures.scoreFont, 200);
        // Re-arms the countdown sound flag for the next game.
        this.endgameSoundOn = true;
        this.background.a(org.andengine.e.a.c.a_2.b_3);
        this.background.i(0.0F);
        this.background.a(new org.andengine.c.a.a_2(GameConfig.animDuration, 0.0F, 0.5F));
        this.scene.b(this.background);
        this.scene.b(this.scoreText);
        this.scene.b(this.bottomBar);
        this.scene.b(this.replayButton);
        this.scene.a((org.andengine.c.c.d) this.replayButton);
        this.scene.b(this.exitButton);
        this.scene.a((org.andengine.c.c.d) this.exitButton);
        Resources res = this.getResources();
        this.replayButton.setLabelText(res.getString(StringIds.gamethunghang_replay));
        this.exitButton.setLabelText(res.getString(StringIds.gamethunghang_exit));
        this.bottomBar.h(0.0F);
        this.bottomBar.a(new org.andengine.c.a.j(GameConfig.animDuration, 0.0F, 0.65F));
        if (this.helperManager != null) {

            this.helperManager.hide();

        }
        this.saveBestScore();
    }

    // Loads the lesson's sound file and leaves the player prepared but paused.
    protected void playSoundFile()  {
        // An existing player is reset for reuse; otherwise a new one is created.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }
            // The file is looked up from the folder and file names passed in the intent.
            soundFile = StorageDirs.findExistingFile(this, soundFolderName, soundFileName);
            if (soundFile != null) {
                // The stream is closed right after setDataSource, because MediaPlayer keeps its
                // own reference to the descriptor.
                FileInputStream fd = new FileInputStream(soundFile);
                try {
                    mediaPlayer.setDataSource(fd.getFD());
                } finally {
                    fd.close();
                }
                mediaPlayer.prepare();
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.setLooping(false);
                // Start followed by pause leaves the prepared player paused at the beginning,
                // ready for the seekTo and start calls in startPlayback.
                mediaPlayer.start();
                mediaPlayer.pause();
            } else {
                // No lesson file: startPlayback speaks the sentence instead.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e) {
            // On any failure the player is released and soundFile is cleared, so startPlayback
            // speaks the text and scheduleDelayedAction sees no player.
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            soundFile = null;
        }
    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // The extra keys match those that StartNextGameListener forwards; the entries arrive as a
        // serialized byte array.
        this.entries = (ArrayList) AppUtils.deserialize(this.getIntent().getByteArrayExtra("EXTRA_WORD_ENTRIES_DATA"));
        this.soundFileName = this.getIntent().getStringExtra("EXTRA_FILE_SOUND_NAME");
        this.soundFolderName = this.getIntent().getStringExtra("EXTRA_FOLDER_SOUND_NAME");
        this.correctCount = 0;
        this.wordViews = new ArrayList();
        this.order = new ArrayList();
        this.textures = new GameTextures(this, this.m(), this.n());
        this.soundHelper = new SoundEffects(this);
        // Falls back to the new mode when the extra is absent.
        this.isNewGame = this.getIntent().getBooleanExtra("IS_GAME_NEW_FROG1", true);
        languageCode = this.getIntent().getStringExtra("LANG_CODE");


        // The lesson audio is prepared once per activity; later rounds only seek within it.
        this.playSoundFile();
    }
}
