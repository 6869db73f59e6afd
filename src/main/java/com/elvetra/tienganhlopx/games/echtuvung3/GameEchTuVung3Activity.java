/*
 * Runs a timed game in which the player taps word pieces in order: each round picks a lesson
 * question, splits its text into pieces and deals them shuffled onto a 4×4 tile grid beside a
 * picture for the word. GameUpdateScene calls updateGame every frame, which judges taps, tracks
 * streaks and bonus time through the StarRating panel, and schedules ResetTurnTask once a word is
 * complete. The flag that task sets makes the next frame run resetRound and then loadRound. When
 * the panel's seconds reach zero, showEndScreen adds replay and exit buttons, which lead back to
 * replay or out through finish.
 */
package com.elvetra.tienganhlopx.games.echtuvung3;

import android.os.Bundle;
import android.util.Log;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.LabeledRectangle;
import com.elvetra.tienganhlopx.games.SpriteSequenceScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameSoundManager;
import com.elvetra.tienganhlopx.games.echnghetuvung.SoundType;
import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.echtuvung3.a.HintPanel;
import com.elvetra.tienganhlopx.games.echtuvung3.a.LetterTile;
import com.elvetra.tienganhlopx.games.echtuvung3.a.StarRating;
import com.elvetra.tienganhlopx.games.echtuvung3.a.WordPicture;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.model.RandomUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.f.b_2;

public class GameEchTuVung3Activity extends BaseGameActivity {
    org.andengine.opengl.c.a.a.c textureAtlas;
    private final Timer taskTimer = new Timer();

    private org.andengine.c.e.e headerSprite;
    private org.andengine.c.b.a_2 dimOverlay;
    private StarRating resultPanel;

    /**
     * Permutation of 0..n-1 for the current round, so tile i shows answerWords[shuffledOrder[i]].
     */
    private List<Integer> shuffledOrder;
    private GameResources resourceManager;
    GameSoundManager soundPlayer;

    private WordPicture pictureView;
    private HintPanel answerPanel;
    private List<LetterTile> tiles;
    private SpriteSequenceScene roundController;

    private b_2 wordText;
    private b_2 typedText;
    private String typedAnswer;
    private b_2 scoreText;

    private LabeledRectangle replayButton;
    private LabeledRectangle exitButton;
    private org.andengine.c.c.e scene;

    /**
     * Index into answerWords of the piece the next correct tap must match; when it equals
     * answerWords.size(), the word is complete.
     */
    int nextAnswerIndex;
    private List<String> answerWords;
    private String currentWordText;
    private String translationText;
    /**
     * Set on every frame in which tiles are judged, so that the time-up branch calls showEndScreen
     * only once.
     */
    private boolean scoreDirty = false;
    private int lastTileIndex;
    /**
     * Value passed to playCorrect: 1 at the start of each round, plus 1 per correct tap, capped at
     * 6.
     */
    private int streak;
    private final float bottomY;

    /**
     * Written by ResetTurnTask on the Timer thread and read by updateGame on the update thread;
     * volatile makes that write visible to the reader.
     */
    volatile boolean inputLocked;
    /**
     * Words completed since the last wrong tap, bonus or replay; reaching three adds 5 seconds and
     * restarts the count.
     */
    int consecutiveWins;
    int lessonIndex;
    private String currentWordKey;
    Question currentLesson;
    private final boolean debugEnabled;
    /**
     * Alternating flag that lets the countdown sound play once at each of 3, 2 and 1 seconds left,
     * even though every check runs on each frame.
     */
    private boolean endSoundPlayed;

    public GameEchTuVung3Activity() {
        debugEnabled = false;
        streak = 1;
        final int logicalHeight = 800;
        // Y of the translation text; the typed-answer text sits at bottomY - 85.
        bottomY = logicalHeight - ScreenLayout.toHeightPixels(0.15f);
        // Starts true because the first countdown check, at 3 seconds, needs true.
        this.endSoundPlayed = true;
        this.consecutiveWins = 0;
        // -1 so that the first resetRound passes pickDifferentIndex an index that no entry has.
        this.lessonIndex = -1;
    }

    @Override
    public org.andengine.b.c.c a() {
        // Fixed 480×800 view: the 240,400 positions used below are its centre, and 800 matches
        // logicalHeight in the constructor.
        final org.andengine.b.a.a_2 cam = new org.andengine.b.a.a_2(0.0f, 0.0f, 480.0f, 800.0f);
        final org.andengine.b.c.c options = new org.andengine.b.c.c(true, org.andengine.b.c.f.PORTRAIT_FIXED, new org.andengine.b.c.a.b(), cam);
        options.d().a(true);
        options.d().b(true);
        return options;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        this.nextAnswerIndex = 0;
        this.tiles = new ArrayList<LetterTile>();
        this.shuffledOrder = new ArrayList<Integer>();
        this.resourceManager = new GameResources(this, this.m(), this.n());
        this.soundPlayer = new GameSoundManager(this);
        this.textureAtlas = new org.andengine.opengl.c.a.a.c(this.o(), 1024, 1024, org.andengine.opengl.c.b.a_2.RGBA_8888, org.andengine.opengl.c.g.f);
    }

    @Override
    protected void b() {
        this.resourceManager.loadAll();
        this.soundPlayer.loadSounds();
    }

    @Override
    protected org.andengine.c.c.e d() {
        this.scene = new GameUpdateScene(this);
        // Must run first, because it fills answerWords, shuffledOrder, currentWordText and
        // translationText, which the tile, picture and text setup below read.
        this.resetRound();

        final org.andengine.c.e.e bg = new org.andengine.c.e.e(240.0f, 400.0f, this.resourceManager.backgroundRegion, this.n());
        this.scene.b(bg);

        this.headerSprite = new org.andengine.c.e.e(240.0f, 600.0f, this.resourceManager.endGameBannerRegion, this.n());

        //dim
        this.dimOverlay = new org.andengine.c.b.a_2(240.0f, 400.0f, 480.0f, 800.0f, this.n());

        this.resultPanel = new StarRating(this.m_2, this, this.scene, this, this.n(), this.resourceManager);
        this.resultPanel.attachToScene();

        //setup tile
        for (int i = 0; i < 16; i++) {
            float ypos = 0.0f;
            if (i < 4) {
                ypos = 450.0f;
                this.tiles.add(new LetterTile(50 + (i % 4) * 120, ypos, this.m_2, this.scene, this, this.n(), this.resourceManager, ""));
            } else if (i >= 4 && i <= 7) {
                ypos = 300.0f;
                this.tiles.add(new LetterTile(50 + (i % 4) * 120, ypos, this.m_2, this.scene, this, this.n(), this.resourceManager, ""));
            } else if (i >= 8 && i <= 11) {
                ypos = 150.0f;
                this.tiles.add(new LetterTile(50 + (i % 4) * 120, ypos, this.m_2, this.scene, this, this.n(), this.resourceManager, ""));
            } else {
                ypos = 0.0f;
                this.tiles.add(new LetterTile(50 + (i % 4) * 120, ypos, this.m_2, this.scene, this, this.n(), this.resourceManager, ""));
            }
            this.tiles.get(i).attachToScene();
        }

        //setup letter tile
        for (int i = 0; i < this.answerWords.size(); ++i) {
            this.tiles.get(i).setText(this.answerWords.get((Integer)this.shuffledOrder.get(i)));
        }

        //setup picture game
        String prepareIconName = this.currentWordText.toString().toLowerCase(Locale.getDefault()).trim();
        if(prepareIconName.contains(" ")){
            prepareIconName = prepareIconName.replace(" ", "_");
        }
        if(prepareIconName.contains("-")){
            prepareIconName = prepareIconName.replace("-", "_");
        }
        this.pictureView = new WordPicture(this.m_2, this, this.scene, this, this.n(), this.resourceManager, prepareIconName+".jpg");
        this.pictureView.placeAndAttach();

        //setup hint panel
        this.answerPanel = new HintPanel(this.m_2, this, this.scene, this, this.n(), this.resourceManager);
        this.answerPanel.placeAndAttach();
        // The hint panel calls this listener to play the current lesson's word sound again.
        this.answerPanel.setCallback(new WordSpeakListener(this));

        //translation text
        this.wordText = new b_2(220.0f, this.bottomY, this.resourceManager.fontQuestion, "", 2 * 100, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85f), org.andengine.e.a.a.a_2.LEFT), this.n());
        // The translation is filled in now but stays hidden until updateGame completes the word.
        this.wordText.a(this.translationText.toString());
        this.scene.b(this.wordText);

        this.roundController = new SpriteSequenceScene(this.m_2, this.scene, this.scene, this, this.n(), this.resourceManager, this.soundPlayer);
        this.roundController.onInit();

        this.roundController.startSequence(ScreenLayout.scrollSpeedX, ScreenLayout.scrollSpeedY);
        this.roundController.setFinishListener(new NoopCallback(this));

        //typed answer text
        this.typedText = new b_2(220.0f, this.bottomY - 85.0f, this.resourceManager.fontAnswer, "", 2 * 100, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85f), org.andengine.e.a.a.a_2.LEFT), this.n());
        this.scene.b(this.typedText);
        this.typedAnswer = "";

        //hide tile
        for (final LetterTile item : (List<LetterTile>) this.tiles) {
            item.hideAll();
        }
        this.wordText.b(false);

        this.answerPanel.detachFromScene();
        this.pictureView.detachFromScene();

        return this.scene;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any pending ResetTurnTask, so it cannot fire after the
        // activity is destroyed.
        taskTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // No panel yet when an empty list ends the game in onCreate.
        if (resultPanel != null && !isFinishing()) this.saveBestScore();
        super.finish();
    }

    void updateGame(final float pSecondsElapsed) {
        // While the controller is not running, the play view is hidden again and the panel is
        // reset on every frame.
        if (!this.roundController.running) {
            for (final LetterTile item : (List<LetterTile>) this.tiles) {
                item.hideAll();
            }

            this.answerPanel.detachFromScene();
            this.pictureView.detachFromScene();
            this.wordText.b(false);
            this.resultPanel.reset(false);
        } else {
            this.resultPanel.addSeconds(true, 0);

            if (this.resultPanel.secondsLeft != 0) {
                this.answerPanel.attachToScene();
                this.pictureView.attachToScene();
                // Tiles are repositioned on every playing frame, not only once.
                this.layoutTiles();

                // On a normal frame taps are judged; once ResetTurnTask has locked input, the else
                // branch swaps in the next round instead.
                if (!this.inputLocked) {
                    // Only tiles carrying a piece are judged, and a tap counts only when the tile
                    // is both tapped and ready.
                    for (int k = 0; k < this.answerWords.size(); ++k) {
                        this.tiles.get(k).update(pSecondsElapsed,this.soundPlayer);
                        this.scoreDirty = true;
                        if (this.tiles.get(k).tapped && this.tiles.get(k).ready) {
                            // After the word is complete the index equals the size, so taps made
                            // during the 1500 ms wait are ignored.
                            if (this.nextAnswerIndex < this.answerWords.size()) {
                                // Compared by text with case ignored, so when two pieces are
                                // equal, either tile is accepted at that position.
                                if (this.tiles.get(k).getText().equalsIgnoreCase(this.answerWords.get(this.nextAnswerIndex))) {
                                    this.tiles.get(k).finished = false;
                                    ++this.nextAnswerIndex;
                                    if (GamePrefs.isSoundGameEnabled(getApplicationContext())) {
                                        // playCorrect receives 1 on the first correct tap of a
                                        // round, then 2, 3 and so on, and 6 from the sixth tap on.
                                        this.soundPlayer.playCorrect(this.streak);
                                    }
                                    ++this.streak;
                                    if (this.streak >= 6) {
                                        this.streak = 6;
                                    }

                                    // Pieces are joined with a leading space when the lesson text
                                    // contains a space and are concatenated otherwise; e.g. pieces
                                    // "red" and "apple" give " red apple".
                                    if(currentLesson.getText().contains(" ")){
                                        this.typedAnswer = this.typedAnswer + " "+this.tiles.get(k).getText();
                                    }else{
                                        this.typedAnswer = this.typedAnswer + this.tiles.get(k).getText();
                                    }
                                    this.typedText.a(this.typedAnswer);

                                    if (this.nextAnswerIndex >= this.answerWords.size()) {
                                        ++this.consecutiveWins;
                                        this.currentLesson.setRightStreak(this.currentLesson.getRightStreak() + 1);
                                        this.currentLesson.setCorrectCount(this.currentLesson.getCorrectCount() + 1);
                                        // Every third word completed in a row adds 5 seconds: win,
                                        // win, win gives +5 and a count of 0 again, and a wrong
                                        // tap at any point restarts the count.
                                        if (this.consecutiveWins == 3) {
                                            this.resultPanel.addSeconds(true, 5);
                                            this.consecutiveWins = 0;
                                        }
                                        this.lastTileIndex = k;
                                        this.resultPanel.addCorrect();

                                        this.soundPlayer.playWordSound(currentLesson.getText());

                                        this.wordText.b(true);

                                        // Each completed word schedules ResetTurnTask on the game's
                                        // timer. After 1500 ms it locks input, and the branch below
                                        // then starts the next round.
                                        final TimerTask task = new ResetTurnTask(this);
                                        // thoi gian doi qua man choi
                                        taskTimer.schedule(task, 1500L);
                                    }
                                    // Clearing ready stops the same tap from being judged again on
                                    // the next frame.
                                    this.tiles.get(k).ready = false;
                                } else {
                                    // Wrong piece: the win count is lost and the tile is marked
                                    // finished and not ready, but nextAnswerIndex and streak are
                                    // left as they are.
                                    this.consecutiveWins = 0;
                                    soundPlayer.play(SoundType.SOUND_WRONG);
                                    this.tiles.get(k).finished = true;
                                    this.tiles.get(k).ready = false;
                                    this.lastTileIndex = k;
                                }
                            }
                        }
                    }
                    // Tiles without a piece stay inactive but still get their update.
                    for (int k = this.answerWords.size(); k < this.tiles.size(); ++k) {
                        this.tiles.get(k).setActive(false);
                        this.tiles.get(k).update(pSecondsElapsed,this.soundPlayer);
                    }
                } else {
                    // Locked: clear the typed answer and hide the translation, then pick and load
                    // the next lesson and unlock; resetRound must come before loadRound because
                    // loadRound reads what it sets.
                    this.typedAnswer = "";
                    this.wordText.b(false);
                    this.typedText.a(this.typedAnswer);
                    this.resetRound();
                    this.loadRound();
                    this.inputLocked = false;
                }

                // Countdown sound trace: at 3 seconds the flag is true, so the sound plays and the
                // flag becomes false; at 2 it plays and the flag becomes true; at 1 it plays and
                // the flag becomes false. Repeated frames at the same value find the wrong flag
                // and stay silent.
                if (this.resultPanel.secondsLeft == 1 && this.endSoundPlayed) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);
                    endSoundPlayed = false;
                }
                if (this.resultPanel.secondsLeft == 2 && !this.endSoundPlayed) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);
                    endSoundPlayed = true;
                }
                if (this.resultPanel.secondsLeft == 3 && this.endSoundPlayed) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);
                    endSoundPlayed = false;
                }
            } else {
                // scoreDirty is still true from the last playing frame, so the end screen is built
                // once; later frames only keep the tiles and picture hidden.
                if (this.scoreDirty) {
                    this.showEndScreen();
                    this.scoreDirty = false;
                }
                for (final LetterTile tile : (List<LetterTile>) this.tiles) {
                    tile.hideAll();
                    tile.ready = false;
                    this.wordText.b(false);
                    this.pictureView.setVisible(false);
                }
            }
        }
    }

    /**
     * Starts a new round: zeroes progress and streak, picks a lesson other than the last one,
     * derives its pieces, texts and a fresh shuffle, loads its sounds, and counts one more attempt
     * and showing for that question.
     */
    private void resetRound() {
        this.nextAnswerIndex = 0;
        this.lastTileIndex = -1;
        this.streak = 1;
        this.lessonIndex = RandomUtils.pickDifferentIndex(this.lessonIndex, entries);
        this.currentLesson = (Question) entries.get(this.lessonIndex);
        this.answerWords = (List) AppUtils.splitWords(((Question) entries.get(this.lessonIndex)).getText());
        this.currentWordText = ((Question) entries.get(this.lessonIndex)).getText();
        this.translationText = ((Question) entries.get(this.lessonIndex)).getLocalizedName(this);
        this.currentWordKey = ((Question) entries.get(this.lessonIndex)).getText();
        this.shuffleInto(this.answerWords.size(), this.shuffledOrder);
        this.soundPlayer.loadWordSound((Question) entries.get(this.lessonIndex),this);
        this.soundPlayer.loadCorrectSound(this);
        this.currentLesson.setAttempts(this.currentLesson.getAttempts() + 1);
        this.currentLesson.setShownCount(this.currentLesson.getShownCount() + 1);

    }

    /**
     * Fills list with a random permutation of 0..n-1 by drawing from a buffer without replacement;
     * e.g. for n = 3, draws of idx 1, then 0, then 0 give [1, 0, 2]. The list is cleared first
     * because the same list is reused every round, and n = 0 leaves it empty.
     */
    private void shuffleInto(final int n, final List list) {
        final List<Integer> buffer = new ArrayList<Integer>();
        list.clear();
        for (int i = 0; i < n; ++i) {
            buffer.add(i);
        }
        while (buffer.size() > 0) {
            final int idx = (int) (Math.random() * buffer.size());
            list.add(buffer.get(idx));
            buffer.remove(idx);
        }
    }

    private void layoutTiles() {
        // Guards against a call before the tiles exist; past this check all 16 tiles are assumed
        // to be present.
        if (this.tiles == null || this.tiles.size() == 0) {
            return;
        }
        // Rows at y 445, 295, 155 and 15, with the same columns as the setup in d().
        for (int i = 0; i < 16; i++) {
            int ypos = 0;
            if (i < 4) {
                ypos = 445;
            } else if (i >= 4 && i <= 7) {
                ypos = 295;
            } else if (i >= 8 && i <= 11) {
                ypos = 155;
            } else {
                ypos = 15;
            }
            int xpos = 50 + (i % 4) * 120;
            this.tiles.get(i).setPositions(xpos, ypos);
        }
    }

    /**
     * Rebuilds the round's view from what resetRound prepared: a new picture, a new hidden
     * translation text, relabelled tiles, and inactive tiles beyond the piece count.
     */
    private void loadRound() {
        String prepareIconName = this.currentWordText.toString().toLowerCase(Locale.getDefault()).trim();
        if(prepareIconName.contains(" ")){
            prepareIconName = prepareIconName.replace(" ", "_");
        }
        if(prepareIconName.contains("-")){
            prepareIconName = prepareIconName.replace("-", "_");
        }
        // The old picture is detached and unloaded before its replacement is created.
        this.pictureView.detachFromScene();
        this.pictureView.unload();
        this.pictureView = new WordPicture(this.m_2, this, this.scene, this, this.n(), this.resourceManager, prepareIconName+".jpg");
        this.pictureView.placeAndAttach();
        this.wordText = new b_2(220.0f, this.bottomY, this.resourceManager.fontQuestion, "", 2 * 100, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85f), org.andengine.e.a.a.a_2.LEFT), this.n());
        this.wordText.a(this.translationText.toString());
        this.scene.b(this.wordText);
        this.wordText.b(false);
        for (int i = 0; i < this.answerWords.size(); ++i) {
            this.tiles.get(i).reset();
            this.tiles.get(i).setText(this.answerWords.get((Integer) this.shuffledOrder.get(i)));
        }
        for (int i = this.answerWords.size(); i < this.tiles.size(); ++i) {
            this.tiles.get(i).reset();
            this.tiles.get(i).setActive(false);
        }
    }

    /**
     * Raises the stored record only when this game's correct count beats it, then sends a report
     * covering all entries.
     */
    private void saveBestScore() {
        if(GamePrefs.getFrogGame3Record(this)<resultPanel.correctCount){
            GamePrefs.setFrogGame3Record(this, resultPanel.correctCount);
        }

        GameUtils.sendGameReport(this.entries, this, this.gameType);
    }

    /**
     * Builds the time-up screen: score text, replay and exit buttons, header and overlay, while
     * hiding the typed text, hint panel and picture.
     */
    public void showEndScreen() {
        if(GamePrefs.getFrogGame3Record(this)<resultPanel.correctCount){
            GamePrefs.setFrogGame3Record(this, resultPanel.correctCount);
        }

        for (int i = 12; i < 16; i++) {
            this.scene.b((org.andengine.c.c.d) this.tiles.get(i).getIconSprite());
        }

        // The score text is the string resource formatted with the panel's correct count.
        String textCount = this.getString(StringIds.gameechtuvung_score, new Object[] { this.resultPanel.correctCount });
        this.scoreText = new b_2(240.0f, 400.0f, this.resourceManager.fontExitPause, textCount, 2 * 100, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85f), org.andengine.e.a.a.a_2.CENTER), this.n());
        this.replayButton = new ReplayButton(this, 120.0f + 2.0f, 60.0f, 220.0f, 90.0f, this.resourceManager.blueWordButtonRegion, this.n(), this.resourceManager.fontScore, 200);
        this.typedText.b(false);
        this.exitButton = new ExitButton(this, 353.0f + 2.0f, 60.0f, 220.0f, 90.0f, this.resourceManager.blueWordButtonRegion, this.n(), this.resourceManager.fontScore, 200);
        // Reset so that the next game's countdown sounds start again from the 3-second check.
        this.endSoundPlayed = true;
        this.dimOverlay.a(org.andengine.e.a.c.a_2.b_3);
        this.dimOverlay.i(0.0f);
        this.dimOverlay.a(new org.andengine.c.a.a_2(GameConfig.animDuration, 0.0f, 0.5f));
        this.scene.b(this.dimOverlay);
        this.scene.b(this.scoreText);
        this.scene.b(this.headerSprite);
        this.scene.b(this.replayButton);
        this.scene.a((org.andengine.c.c.d) this.replayButton);
        this.scene.b(this.exitButton);
        this.scene.a((org.andengine.c.c.d) this.exitButton);
        String replayLabel = this.getResources().getString(StringIds.gamethunghang_replay);
        String exitLabel = this.getResources().getString(StringIds.gamethunghang_exit);
        this.replayButton.setLabelText(replayLabel);
        this.exitButton.setLabelText(exitLabel);
        this.headerSprite.h(0.0f);
        this.headerSprite.a(new org.andengine.c.a.j(GameConfig.animDuration, 0.0f, 0.65F));
        this.answerPanel.detachFromScene();
        this.pictureView.detachFromScene();
        if(GamePrefs.getFrogGame3Record(this)<resultPanel.correctCount){
            GamePrefs.setFrogGame3Record(this, resultPanel.correctCount);
        }
    }

    /**
     * Leaves the end screen and starts a new game: resets the panel and win count, loads a fresh
     * round, restarts roundController at GameConfig.startX and startY, passes the end-screen
     * entities back to the scene, and replaces typedText.
     */
    final void replay() {
        for (int i = 12; i < 16; i++) {
            this.scene.a((org.andengine.c.c.d) this.tiles.get(i).getIconSprite());
        }
        this.resultPanel.reset(false);
        this.consecutiveWins = 0;
        // resetRound must precede loadRound, since loadRound reads the lesson data resetRound
        // sets.
        this.resetRound();
        this.loadRound();
        this.roundController.onInit();
        this.roundController.reset();
        this.roundController.startSequence(GameConfig.startX, GameConfig.startY);
        this.scene.c(this.headerSprite);
        this.scene.c(this.dimOverlay);
        this.scene.c(this.scoreText);
        this.scene.b((org.andengine.c.c.d) this.scoreText);
        this.scene.c(this.replayButton);
        this.scene.c(this.exitButton);
        this.scene.b((org.andengine.c.c.d) this.replayButton);
        this.scene.b((org.andengine.c.c.d) this.exitButton);
        this.typedText = new b_2(220.0f, this.bottomY - 85.0f, this.resourceManager.fontAnswer, "", 2 * 100, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85f), org.andengine.e.a.a.a_2.LEFT), this.n());
        this.scene.b(this.typedText);
        this.typedAnswer = "";
    }

    @Override
    public void c() {
        Log.d("Quan", "GameEchTuVungActivity onDestroyResources");
        this.resourceManager.unloadAll();
        this.soundPlayer.release();
        try {
            super.c();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
