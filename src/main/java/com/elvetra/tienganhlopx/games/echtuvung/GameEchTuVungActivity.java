/*
 * Runs a word-ordering round. A phrase is picked from entries and split into words, and those
 * words are dealt in shuffled order onto the first tiles of a 16-tile grid; the player must tap
 * them in phrase order. GameScene passes elapsed time to updateGame whenever its a runs. A correct
 * tap extends the answer line and adds to the score, a wrong tap costs a point, and a finished
 * phrase schedules DelayTask, whose flag makes a later update load the next phrase. When the score
 * board's timeLeft hits zero, the result screen is built once, and its buttons call either
 * restartLevel or finish. b and d use the lists, textures and sound manager that onCreate creates,
 * so onCreate must run first.
 */
package com.elvetra.tienganhlopx.games.echtuvung;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.LabeledRectangle;
import com.elvetra.tienganhlopx.games.SpriteSequenceScene;
import com.elvetra.tienganhlopx.games.StringIds;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameResources;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameSoundManager;
import com.elvetra.tienganhlopx.games.echnghetuvung.SoundType;
import com.elvetra.tienganhlopx.games.echnghetuvung.scene.WordCard;
import com.elvetra.tienganhlopx.games.model.AppUtils;
import com.elvetra.tienganhlopx.games.model.RandomUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.andengine.c.a.j;
import org.andengine.c.f.b_2;

public class GameEchTuVungActivity extends BaseGameActivity {
    /**
     * One timer thread runs every DelayTask; onDestroy cancels it.
     */
    private final Timer taskTimer = new Timer();
    private GameResources textures;
    private GameSoundManager soundPlayer;
    /**
     * Index into currentWords of the next word the player must tap; it equals currentWords.size()
     * once the phrase is complete.
     */
    int currentWordIndex;
    /**
     * Words of the current phrase in reading order, from AppUtils.splitWords.
     */
    private List currentWords;
    /**
     * Holds the 16 WordCards built in d(); only the first currentWords.size() are active for a
     * phrase.
     */
    private List wordTiles;
    /**
     * Random permutation of 0..n-1, where tile i shows currentWords.get(wordOrder.get(i)).
     */
    private List wordOrder;
    private String levelTitle;
    private String levelName;
    private org.andengine.c.c.e scene;
    private com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene scoreBoard;
    private b_2 titleText;
    private b_2 scoreText;
    private b_2 answerText;
    /**
     * Matched words so far, shown in answerText; cleared for each new phrase and on restart.
     */
    private String answerBuffer;
    private org.andengine.c.b.a_2 overlay;
    private org.andengine.c.e.e bannerSprite;
    private LabeledRectangle replayButton;
    private LabeledRectangle exitButton;
    /**
     * Set on every play frame that has at least one active tile, and read on the first frame with
     * no time left, so showResultScreen runs once per time-out.
     */
    private boolean needsRefresh = false;
    private final boolean isPaused = false;
    /**
     * Alternates as SOUND_ENDGAME plays at timeLeft 3, then 2, then 1; because the flag flips
     * after each play, each value sounds once instead of on every frame with that value.
     */
    private boolean endSoundPlayed = true;
    /**
     * Passed to playCorrect; it starts at 1 for each phrase and grows by one per correct tap up to
     * 6.
     */
    private int comboCount = 1;
    private final float bottomY = 800 - ScreenLayout.toHeightPixels(0.15f);
    private SpriteSequenceScene playController;
    private Question levelData;
    /**
     * Phrases finished in a row; a wrong tap or a restart sets it to 0.
     */
    int consecutiveCorrect = 0;
    /**
     * -1 before the first phrase is loaded; each load passes the previous index to
     * pickDifferentIndex.
     */
    int levelIndex = -1;
    /**
     * Written on the timer thread by DelayTask and read on the update path, hence volatile.
     */
    volatile boolean timerElapsed;
    /**
     * Tile touched when a phrase was finished or a wrong tap happened; -1 after each load.
     */
    private int lastTappedIndex;

    public GameEchTuVungActivity() {
    }

    /**
     * Stores the static score as the frog-game record only if it beats the stored one, then sends
     * the game report for entries; finish calls it.
     */
    private void saveHighScore() {
        int bestScore = GamePrefs.getFrogGameRecord(this);
        if (bestScore < com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene.getScore()) {
            GamePrefs.setFrogGameRecord(this, com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene.getScore());
        }

        GameUtils.sendGameReport(entries, this, gameType);
    }

    /**
     * Called on every RestartButton touch. Tiles 12 to 15 form the bottom grid row, whose boxes
     * showResultScreen passed to the scene; the loop hands the same boxes to the scene's a.
     */
    final void restartLevel() {
        for(int i = 12; i < 16; ++i) {
             scene.a((org.andengine.c.c.d) ((WordCard)wordTiles.get(i)).getBox());
        }

        scoreBoard.resetGame(false);
        consecutiveCorrect = 0;
        loadNextLevel();
        refreshWordTexts();
        playController.onInit();
        playController.reset();
        // Starts the sequence from GameConfig.startX and startY, while d() uses the ScreenLayout
        // scroll speeds.
        playController.startSequence(GameConfig.startX, GameConfig.startY);
        // These scene calls pair up with those in showResultScreen for the banner, overlay, score
        // text and buttons; the replay button is touched only outside test mode, the same rule
        // used there.
        scene.c(bannerSprite);
        scene.c(overlay);
        scene.c(scoreText);
        scene.b((org.andengine.c.c.d) scoreText);
        if (!forTest) {
            scene.c(replayButton);
            scene.b((org.andengine.c.c.d) replayButton);
        }

        scene.c(exitButton);
        scene.b((org.andengine.c.c.d) exitButton);
        // A new answerText is built with the same font, position and width as in d(), and the
        // buffer is cleared so the next phrase starts empty.
        answerText = new b_2(240.0F, bottomY - 85.0F, textures.answerFont, "", 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85F), org.andengine.e.a.a.a_2.CENTER), n());
        scene.b(answerText);
        answerBuffer = "";
    }

    /**
     * Has three states: the play controller is not running (tiles hidden, board reset), time
     * remains (taps are judged), or timeLeft is 0 (the result screen is shown once and tiles are
     * hidden and disabled).
     */
    void updateGame(float pSecondsElapsed) {
        int maxTiles;
        if (!playController.running) {
            for(maxTiles = 0; maxTiles < wordTiles.size(); ++maxTiles) {
                ((WordCard)wordTiles.get(maxTiles)).hide();
            }

            titleText.b(false);
            scoreBoard.resetGame(false);
        } else {
            scoreBoard.addTime(true, 0);
            if (scoreBoard.timeLeft != 0) {
                titleText.b(true);
                // Repositions the grid on every play frame, overriding the y values the tiles were
                // created with.
                layoutWordTiles();
                if (!timerElapsed) {
                    // Only as many tiles as both the phrase and the grid allow are updated; a
                    // phrase longer than 16 words gets only 16 tiles.
                    maxTiles = Math.min(currentWords.size(), wordTiles.size());

                    int i;
                    for(i = 0; i < maxTiles; ++i) {
                        ((WordCard)wordTiles.get(i)).update(pSecondsElapsed, soundPlayer);
                        needsRefresh = true;
                        // A tap counts only when the tile is both tapped and ready, and ready is
                        // cleared once handled, so one tap is judged once; the index check ignores
                        // taps after the phrase is complete and before the delay runs out.
                        if (((WordCard)wordTiles.get(i)).tapped && ((WordCard)wordTiles.get(i)).ready && currentWordIndex < currentWords.size()) {
                            if (((WordCard)wordTiles.get(i)).getWord().equalsIgnoreCase((String)currentWords.get(currentWordIndex))) {
                                ((WordCard)wordTiles.get(i)).revealed = false;
                                ++currentWordIndex;
                                scoreBoard.addScore(1);
                                if (GamePrefs.isSoundGameEnabled(getApplicationContext())) {
                                    soundPlayer.playCorrect(comboCount);
                                }

                                ++comboCount;
                                // Caps the combo, so correct taps in a phrase send 1, 2, 3, 4, 5,
                                // 6, 6, and so on.
                                if (comboCount >= 6) {
                                    comboCount = 6;
                                }
                                String answerCandidate;
                                if (levelData.getText().contains(" ")) {
                                    answerCandidate = answerBuffer;
                                    answerBuffer = answerCandidate + " " + ((WordCard)wordTiles.get(i)).getWord();
                                } else {
                                    answerCandidate = answerBuffer;
                                    answerBuffer = answerCandidate + ((WordCard)wordTiles.get(i)).getWord();
                                }

                                answerText.a(answerBuffer);
                                // The last word is matched: streak and counters go up, the
                                // phrase's sound plays, and DelayTask raises timerElapsed after
                                // 1500 ms, so the finished answer stays visible for that time.
                                if (currentWordIndex >= currentWords.size()) {
                                    ++consecutiveCorrect;
                                    levelData.setRightStreak(levelData.getRightStreak() + 1);
                                    levelData.setCorrectCount(levelData.getCorrectCount() + 1);
                                    // Every third solved phrase in a row grants extra time
                                    if (consecutiveCorrect == 3) {
                                        scoreBoard.addTime(true, 5);
                                        // Resetting after the bonus means it comes again after
                                        // each further three phrases in a row.
                                        consecutiveCorrect = 0;
                                    }

                                    lastTappedIndex = i;
                                    soundPlayer.playWordSound(levelData.getText());
                                    taskTimer.schedule(new DelayTask(this), 1500L);
                                }

                                ((WordCard)wordTiles.get(i)).ready = false;
                            } else {
                                // A wrong tap resets the phrase streak but leaves comboCount
                                // unchanged; revealed is set on the tile and ready cleared so the
                                // same tap is not judged again.
                                consecutiveCorrect = 0;
                                scoreBoard.addScore(-1);
                                soundPlayer.play(SoundType.SOUND_WRONG);
                                ((WordCard)wordTiles.get(i)).revealed = true;
                                ((WordCard)wordTiles.get(i)).ready = false;
                                lastTappedIndex = i;
                            }
                        }
                    }

                    // Spare tiles past the phrase length are disabled and still updated on every
                    // frame.
                    for(i = currentWords.size(); i < wordTiles.size(); ++i) {
                        ((WordCard)wordTiles.get(i)).setActive(false);
                        ((WordCard)wordTiles.get(i)).update(pSecondsElapsed, soundPlayer);
                    }
                } else {
                    // Runs on the first update after DelayTask fires; the flag is cleared last so
                    // the next phrase loads only once per finished phrase.
                    answerBuffer = "";
                    answerText.a(answerBuffer);
                    loadNextLevel();
                    refreshWordTexts();
                    timerElapsed = false;
                }

                // The flag is true at the start, so the checks fire in the order 3, 2, 1 as
                // timeLeft counts down.
                if (scoreBoard.timeLeft == 1 && endSoundPlayed) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);
                    endSoundPlayed = false;
                }

                if (scoreBoard.timeLeft == 2 && !endSoundPlayed) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);
                    endSoundPlayed = true;
                }

                if (scoreBoard.timeLeft == 3 && endSoundPlayed) {
                    soundPlayer.play(SoundType.SOUND_ENDGAME);
                    endSoundPlayed = false;
                }
            } else {
                // needsRefresh is cleared after the screen is built, so later zero-time frames do
                // not rebuild it.
                if (needsRefresh) {
                    showResultScreen();
                    needsRefresh = false;
                }

                for(maxTiles = 0; maxTiles < wordTiles.size(); ++maxTiles) {
                    ((WordCard)wordTiles.get(maxTiles)).hide();
                    ((WordCard)wordTiles.get(maxTiles)).ready = false;
                    titleText.b(false);
                }
            }

        }
    }

    /**
     * Fills pHolder with a random permutation of 0..pCount-1. Each pick takes a random remaining
     * index and removes it: for pCount 3, ids [0,1,2] might yield 1, then 2, then 0. Math.random()
     * is below 1, so the index stays in range. pCount 0 leaves pHolder empty.
     */
    private void shuffleIndices(int pCount, List pHolder) {
        List ids = new ArrayList();
        pHolder.clear();
        for(int i = 0; i < pCount; ++i) {
            ids.add(i);
        }

        for(;ids.size()>0;) {
            int index = (int) (Math.random() * ids.size());
            pHolder.add((Integer) ids.get(index));
            ids.remove(index);
        }

    }

    /**
     * Resets per-phrase counters, picks an entry other than the previous one, splits its text,
     * shuffles tile order, loads its sounds and bumps its attempt and shown counts. It reads
     * entries.get, so entries must not be empty.
     */
    private void loadNextLevel() {
        currentWordIndex = 0;
        lastTappedIndex = -1;
        comboCount = 1;
        levelIndex = RandomUtils.pickDifferentIndex(levelIndex, entries);
        levelData = (Question) entries.get(levelIndex);
        int index = levelIndex;
        cacheWordAudio(levelData.getText());
        currentWords = AppUtils.splitWords(((Question)entries.get(index)).getText());
        levelTitle = ((Question)entries.get(index)).getLocalizedName(this);
        levelName = ((Question)entries.get(index)).getText();
        shuffleIndices(currentWords.size(), wordOrder);
        soundPlayer.loadWordSound((Question)entries.get(index), this);
        soundPlayer.loadCorrectSound(this);
        levelData.setAttempts(levelData.getAttempts() + 1);
        levelData.setShownCount(levelData.getShownCount() + 1);
    }

    /**
     * Needs exactly 16 tiles to index. Row y is 435, 295, 155 or 15 for indices 0-3, 4-7, 8-11 and
     * 12-15, and x is (i % 4) * 120 + 50, which gives 50, 170, 290 or 410; tile 6 goes to (290,
     * 295).
     */
    private void layoutWordTiles() {
        if (wordTiles != null) {
            if (wordTiles.size() != 0) {
                for(int i = 0; i < 16; ++i) {
                    int j = 0;
                    int k;
                    if (i < 4) {
                        k = 435;
                    } else if (i >= 4 && i <= 7) {
                        k = 295;
                    } else if (i >= 8 && i <= 11) {
                        k = 155;
                    } else {
                        k = 15;
                    }

                    j = i % 4 * 120 + 50;
                    ((WordCard)wordTiles.get(i)).setPosition(j, k);
                }

            }
        }
    }

    private void refreshWordTexts() {
        // Any exception from setting the title, such as a null levelTitle, is swallowed and the
        // tiles are still refilled.
        try {
            titleText.a(levelTitle.toString());
        } catch (Exception ignored) {
        }

        int maxCards;
        for(maxCards = 0; maxCards < currentWords.size(); ++maxCards) {
            // Each of the first n tiles is reset and given its word through the wordOrder
            // permutation.
            if (maxCards < wordTiles.size()) {
                ((WordCard)wordTiles.get(maxCards)).reset();
                ((WordCard)wordTiles.get(maxCards)).setWord((String)currentWords.get((Integer)wordOrder.get(maxCards)));
            }
        }

        // Tiles beyond the phrase are reset and disabled so no stale word stays active.
        for(maxCards = currentWords.size(); maxCards < wordTiles.size(); ++maxCards) {
            if (maxCards < wordTiles.size()) {
                ((WordCard)wordTiles.get(maxCards)).reset();
                ((WordCard) wordTiles.get(maxCards)).setActive(false);
            }
        }

    }

    @Override
    public org.andengine.b.c.c a() {
        org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(0.0F, 0.0F, 480.0F, 800.0F);

        org.andengine.b.c.c options = new org.andengine.b.c.c(true, org.andengine.b.c.f.PORTRAIT_FIXED, new org.andengine.b.c.a.b(), camera);
        options.d().a(true);
        options.d().b(true);
        return options;
    }

    @Override
    protected void b() {
        textures.onLoadResources();
        soundPlayer.loadSounds();
    }

    @Override
    public void c() {
        Log.d("Quan", "GameEchTuVungActivity onDestroyResources");
        textures.unloadTextures();
        soundPlayer.release();

        try {
            super.c();
        } catch (Exception ignored) {
        }

    }

    @Override
    protected org.andengine.c.c.e d() {
        scene = new GameScene(this);
        loadNextLevel();
        org.andengine.c.e.e background = new org.andengine.c.e.e(240.0F, 400.0F, textures.backgroundRegion, n());
        scene.b(background);
        bannerSprite = new org.andengine.c.e.e(240.0F, 600.0F, textures.endGameBannerRegion, n());
        overlay = new org.andengine.c.b.a_2(240.0F, 400.0F, 480.0F, 800.0F, n());
        // The score board takes its starting time from the inherited timeRemaining.
        scoreBoard = new com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene(m_2, this, scene, this, n(), textures);
        scoreBoard.layout();
        scoreBoard.setTimeLeft(timeRemaining);

        int i;

        // Creates tiles in four rows of four at y 430, 320, 210 and 100; layoutWordTiles moves
        // them during play.
        for(i = 0; i < 16; ++i) {
            if (i < 4) {
                wordTiles.add(new WordCard(i % 4 * 120 + 50, 430, m_2, scene, this, n(), textures, ""));
            } else if (i >= 4 && i <= 7) {
                wordTiles.add(new WordCard(i % 4 * 120 + 50, 320, m_2, scene, this, n(), textures, ""));
            } else if (i >= 8 && i <= 11) {
                wordTiles.add(new WordCard(i % 4 * 120 + 50, 210, m_2, scene, this, n(), textures, ""));
            } else {
                wordTiles.add(new WordCard(i % 4 * 120 + 50, 100, m_2, scene, this, n(), textures, ""));
            }

            ((WordCard)wordTiles.get(i)).addToScene();
        }

        // Assumes the first phrase has at most 16 words, since wordTiles.get would throw past
        // index 15.
        for(i = 0; i < currentWords.size(); ++i) {
            ((WordCard)wordTiles.get(i)).setWord((String)currentWords.get((Integer)wordOrder.get(i)));
        }

        titleText = new b_2(240.0F, bottomY, textures.questionFont, "", 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85F), org.andengine.e.a.a.a_2.CENTER), n());
        titleText.a(levelTitle.toString());
        scene.b(titleText);
        playController = new SpriteSequenceScene(m_2, scene, scene, this, n(), textures, soundPlayer);
        playController.onInit();
        playController.startSequence(ScreenLayout.scrollSpeedX, ScreenLayout.scrollSpeedY);
        playController.setFinishListener(new GameCallback(this));
        answerText = new b_2(240.0F, bottomY - 85.0F, textures.answerFont, "", 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85F), org.andengine.e.a.a.a_2.CENTER), n());
        scene.b(answerText);
        answerBuffer = "";

        // All tiles start hidden.
        for(WordCard tile : (List<WordCard>) wordTiles) {
            tile.hide();
        }

        titleText.b(false);
        return scene;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops any pending DelayTask from touching the activity after
        // destruction.
        taskTimer.cancel();
        super.onDestroy();
    }

    /**
     * Outside test mode, the first finish saves the record and sends the report once.
     */
    @Override
    public void finish() {
        if (!forTest && !isFinishing()) {
            saveHighScore();
        }

        super.finish();
    }

    /**
     * Updates the record the same way saveHighScore does but sends no report, then builds the
     * score text and buttons and adds the result-screen items to the scene.
     */
    public void showResultScreen() {
        int bestScore = GamePrefs.getFrogGameRecord(this);
        if (bestScore < com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene.getScore()) {
            GamePrefs.setFrogGameRecord(this, com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene.getScore());
        }

        // The bottom-row boxes (tiles 12 to 15) go to the scene's b here; restartLevel passes them
        // to a.
        for(int i = 12; i < 16; ++i) {
            scene.b((org.andengine.c.c.d) ((WordCard)wordTiles.get(i)).getBox());
        }

        scoreText = new b_2(240.0F, 400.0F, textures.scoreFont, getString(StringIds.gameechtuvung_score, com.elvetra.tienganhlopx.games.echnghetuvung.scene.GameScene.getScore()), 200, new org.andengine.c.f.c(org.andengine.c.f.a_2.WORDS, ScreenLayout.toWidthPixels(0.85F), org.andengine.e.a.a.a_2.CENTER), n());
        // The replay button is created in every mode but added to the scene only outside test
        // mode.
        replayButton = new RestartButton(this, 122.0F, 60.0F, 220.0F, 90.0F, textures.wordButtonRegion, n(), textures.exitPauseFont, 200);
        answerText.b(false);
        // In test mode one 440-wide exit button is centred at x 238; otherwise a 220-wide exit at
        // x 355 sits beside the replay button at x 122.
        if (forTest) {
            exitButton = new QuitButton(this, 238.0F, 60.0F, 440.0F, 90.0F, textures.wordButtonRegion, n(), textures.exitPauseFont, 200);
        } else {
            exitButton = new SaveAndQuitButton(this, 355.0F, 60.0F, 220.0F, 90.0F, textures.wordButtonRegion, n(), textures.exitPauseFont, 200);
        }

        // Resets the countdown-sound flag so the next game's sounds at 3, 2 and 1 start from the
        // right state.
        endSoundPlayed = true;
        overlay.a(org.andengine.e.a.c.a_2.b_3);
        overlay.i(0.0F);
        overlay.a(new org.andengine.c.a.a_2(GameConfig.animDuration, 0.0F, 0.5F));
        scene.b(overlay);
        scene.b(scoreText);
        scene.b(bannerSprite);
        if (!forTest) {
            scene.b(replayButton);
            scene.a((org.andengine.c.c.d) replayButton);
            replayButton.setLabelText(getString(StringIds.gamethunghang_replay));
        }

        scene.b(exitButton);
        scene.a((org.andengine.c.c.d) exitButton);
        Resources res = getResources();
        exitButton.setLabelText(res.getString(StringIds.gamethunghang_exit));
        bannerSprite.h(0.0F);
        bannerSprite.a(new j(GameConfig.animDuration, 0.0F, 0.65F));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lists and managers must exist before b() and d() use them.
        currentWordIndex = 0;
        wordTiles = new ArrayList();
        wordOrder = new ArrayList();
        textures = new GameResources(this, m(), n());
        soundPlayer = new GameSoundManager(this);
    }
}
