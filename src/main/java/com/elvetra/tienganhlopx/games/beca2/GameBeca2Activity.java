/*
 * Runs a two-choice word quiz against rising water. d() builds the water, gauge, answer panel,
 * start sequence and result panel, and StartRoundListener begins the first rise. Each rise reports
 * onNextWord, which loads a word through nextQuestion. A rise that reaches the top reports
 * onWrongTurn, which is handled as a wrong answer. Both answer handlers change the static
 * GameState and call waterLevel.update(); the rise restarts afterwards only if waterRising is
 * true. A wrong answer instead pauses the gauge and then opens the result menu, whose buttons
 * resume, replay or exit. The package-private fields are shared with these listener classes.
 */
package com.elvetra.tienganhlopx.games.beca2;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.SpriteSequenceScene;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;
import com.elvetra.tienganhlopx.games.beca.GameState;
import com.elvetra.tienganhlopx.games.beca.SoundEffect;
import com.elvetra.tienganhlopx.games.beca.SoundManager;
import com.elvetra.tienganhlopx.games.beca.scene.ChoicePanel;
import com.elvetra.tienganhlopx.games.beca.scene.CursorSprite;
import com.elvetra.tienganhlopx.games.beca.scene.ScoreHud;
import com.elvetra.tienganhlopx.games.beca.scene.WaterLevel;
import com.elvetra.tienganhlopx.games.model.RandomUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;

public class GameBeca2Activity extends BaseGameActivity {
    private org.andengine.c.c.e gameScene;
    private org.andengine.c.a_2 mainLayer;

    private org.andengine.c.a_2 menuLayer;

    private BecaAssets assets;

    private SoundManager soundPlayer;

    private Question currentWord;

    WaterLevel waterLevel;

    CursorSprite gauge;

    // Displaying scores
    private ScoreHud lifeBoard;

    Beca2AnswerPanel choicePanel;

    /**
     * GameScene reads this on every call to a, and the gauge advances only while it is true. The
     * start and replay listeners set it, and game over clears it.
     */
    boolean roundStarted = false;

    private final boolean enabled = true;

    private ChoicePanel resultPanel;

    /* Game flow control */
    // Determines if the water is rising or lowering
    boolean waterRising = true;
    // Determines if it needs to need a new word.
    boolean turnPending = true;
    /**
     * -1 means no word has been shown yet; nextQuestion passes this value to pickDifferentIndex.
     */
    int currentIndex = -1;

    /* Pausing and restarting */
    SpriteSequenceScene hud;

    /**
     * Starts as true. ResumeListener acts only when this is false, which happens after
     * setPaused(false) has shown the result menu.
     */
    Boolean paused = true;

    /**
     * Delivers the delayed setPaused(false) after a wrong answer.
     */
    Handler handler = new Handler(new DelayedResetCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assets = new BecaAssets(this);
        soundPlayer = new SoundManager(this);
    }

    @Override
    public org.andengine.b.c.c a() {
        // Fixed 480×800 portrait world; the hard-coded 240, 400 and 800 coordinates across the
        // game rely on it.
        final org.andengine.b.a.a_2 cameraBounds = new org.andengine.b.a.a_2(0.0F, 0.0F, 480.0F, 800.0F);

        final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(true, org.andengine.b.c.f.PORTRAIT_FIXED,
                new org.andengine.b.c.a.b(), cameraBounds);
        engineOptions.d().a(true);
        engineOptions.d().b(true);
        return engineOptions;
    }

    @Override
    protected void b() {
        assets.load();
        soundPlayer.c();
    }

    @Override
    public void c() {
        Log.d("Dev", "GameBecaActivity onDestroyResources");
        assets.unload();
        soundPlayer.release();

        try {
            super.c();
        } catch (Exception ex) {
        }
    }

    @Override
    protected org.andengine.c.c.e d() {
        /* Scene creation */
        gameScene = new GameScene(this);

        /* Lives display */
        lifeBoard = new ScoreHud(m_2, gameScene, this, n(), assets);
        // Order matters here. gameScene and lifeBoard must exist first, because buildWorld reads
        // the HUD size and binds the HUD's tap listener. buildResultPanel must run before
        // setPaused(true), which uses menuLayer and resultPanel.
        buildWorld();
        buildResultPanel();

        // Attach everything to scenes
        gameScene.b(mainLayer);
        gameScene.b(menuLayer);

        lifeBoard.showTapSprite();

        setPaused(true);

        return gameScene;
    }

    private void setupWaterListener() {
        waterLevel.addListener(new TurnEventListener(this));
    }

    final void restartGame() {
        setPaused(true);
        // The reset runs before getWaveRatio is read, so the replayed rise uses the score-0
        // duration of 10 seconds.
        GameState.reset();
        lifeBoard.resetHud();
        turnPending = true;
        resultPanel.setGameOver(false);
        choicePanel.setChoicesSelectable(true);
        choicePanel.setQuestionVisible(true);
        waterLevel.moveToTarget();
        gauge.setFallSpeed(waterLevel.getWaveRatio());
        gauge.setPaused(false);
    }

    /**
     * Use this instead of calling gauge directly
     */
    void setGaugeProgress(float v) {
        gauge.update(v);
    }

    /**
     * Switches the layers between the round and the menu.
     */
    void setPaused(boolean pause) {
        // true: menuLayer.b(false), choices added, the fail screen's tap area removed. false: the
        // reverse, and the choices are also hidden and made unselectable.
        if (pause) {
            menuLayer.b(false);
            choicePanel.addChoicesToScene();
            resultPanel.hideChoice();
            paused = true;
        } else {
            paused = false;
            menuLayer.b(true);
            menuLayer.i(0.0F);
            choicePanel.removeChoicesFromScene();
            choicePanel.setChoicesVisible(false);
            choicePanel.setChoicesSelectable(false);
            resultPanel.showChoice();
            resultPanel.animateChoiceIn();
        }
    }

    /**
     * @param answerIndex The index of the correct text
     */
    private String[] buildChoices(int current, int answerIndex) {
        // Slot answerIndex gets the current entry's localized name, and the other slot gets the
        // entry chosen by pickDifferentIndex(current, entries). For example, answerIndex 1 gives
        // {other, current}.
        String[] answerTexts = new String[2];
        for (int i = 0; i < answerTexts.length; i++) {
            if (i == answerIndex) {
                answerTexts[i] = ((Question) entries.get(current)).getLocalizedName(GameBeca2Activity.this);
            } else {
                int randIndex = RandomUtils.pickDifferentIndex(current, entries);
                answerTexts[i] = ((Question) entries.get(randIndex)).getLocalizedName(GameBeca2Activity.this);
            }
        }

        return answerTexts;
    }

    private void saveBestScore() {
        // Compares the HUD's score, which rises by one per correct answer, with the stored record;
        // GameState.score is not used here.
        if (GamePrefs.getFishGame2Record(this) < ScoreHud.getScore()) {
            GamePrefs.setFishGame2Record(this, ScoreHud.getScore());
        }

        // Save user progress
        GameUtils.sendGameReport(entries, this, gameType);
    }

    private void buildWorld() {
        mainLayer = new org.andengine.c.a_2();

        // The underlying layer. Filled with the same color as the background.
        final org.andengine.c.b.a_2 underlyingLayer = new org.andengine.c.b.a_2(240.0F, 400.0F, 480.0F,
                800.0F, n());
        mainLayer.b(underlyingLayer);
        /*
         * Entities
         */
        //  Making the water level
        waterLevel = new WaterLevel(mainLayer, m_2, gameScene, this, n(), assets);

        // A HUD size of 60 and a 1% term of 8 would put the water at 732.
        float waterY = 800 - lifeBoard.getHudSize() - Dimens.heightPercent(0.01f);
        waterLevel.setWaterLevel(waterY);
        // Must run after setWaterLevel, which sets its own offset of 800 − waterY; this call
        // replaces that offset with HUD size + 8.
        waterLevel.setLevelOffset((int) (lifeBoard.getHudSize() + 8.0F));

        waterLevel.attach();
        waterLevel.startWave();
        setupWaterListener();

        // The gauge bar
        gauge = new CursorSprite(mainLayer, m_2, gameScene, this, n(), assets);
        gauge.setTarget(waterY - Dimens.heightPercent(0.005f));
        // This uses the score at build time. Every later rise resets the fall speed from
        // getWaveRatio after moveToTarget.
        gauge.setFallSpeed(waterLevel.getWaveRatio());
        gauge.detach();
        gauge.startAnimation();

        final org.andengine.c.e.e backgroundSprite = new org.andengine.c.e.e(240.0F, 400.0F,
                assets.backgroundTexture, n());
        mainLayer.b(backgroundSprite);

        // create item board
        choicePanel = new Beca2AnswerPanel(m_2, gameScene, this, n(), assets);

        // The start prompt. Set up it with the proper listener
        hud = new SpriteSequenceScene(m_2, gameScene, mainLayer, this, n(), assets, soundPlayer);
        hud.onInit();
        hud.startSequence(0.4f, 0.4f);
        hud.setFinishListener(new StartRoundListener(this));

        // Setup listeners
        bindListeners();
    }

    private void buildResultPanel() {
        menuLayer = new org.andengine.c.a_2();

        resultPanel = new ChoicePanel(forTest, menuLayer, m_2, gameScene, this, n(), assets);

        // Start resumes after a wrong answer, replay resets the whole game, and continue closes
        // the activity.
        resultPanel.setStartListener(new ResumeListener(this));

        resultPanel.setReplayListener(new RestartListener(this));

        resultPanel.setContinueListener(new BackExitListener(this));

        resultPanel.detachAll();
    }

    final void onCorrectAnswer() {
        // Lets the next rise's onNextWord load a new word.
        turnPending = true;

        // Play sound
        soundPlayer.play(SoundEffect.SOUND_SCORE);
        soundPlayer.playWordSound(currentWord.getText());

        lifeBoard.addScore(1);

        GameState.streak++;
        // Every tenth correct answer in a row adds a life: the streak going from 9 to 10 gives one
        // life and restarts the count at 0.
        if (GameState.streak == 10) {
            GameState.lives++;
            GameState.streak = 0;
        }

        // With speed held at 0.2, five correct answers raise the score by 1.0 and cut the rise
        // from 10 to 9 seconds.
        GameState.score += GameState.speed;
        // Speed starts at 0.2 (GameState) and is capped at 0.2, so adding 0.05 leaves it at 0.2.
        // Since the score feeds getSpeed, each 1.0 of score shortens the rise by one second.
        GameState.speed = (float) (((GameState.speed + 0.05) > 0.2) ? 0.2 : (GameState.speed + 0.05));

        // Update the progress
        currentWord.setRightStreak(currentWord.getRightStreak() + 1);
        currentWord.setCorrectCount(currentWord.getCorrectCount() + 1);

        // With waterRising true, onWaterUpdate, fired once the level is restored, starts the next
        // rise.
        waterRising = true;
        waterLevel.update();
    }

    /**
     * The GameState changes at the top run even if the null check fails, e.g. when a rise ends
     * before nextQuestion has set currentWord; then lives and score drop but nothing else happens.
     */
    final void onWrongAnswer() {
        // Decrease score, lives;
        // speed decreases too, but not below 0.2
        GameState.lives--;
        GameState.streak = 0;
        // Keeps 80% of the score, which slows the next rise: a score of 5.0 becomes 4.0, and
        // getSpeed goes from 5 to 6 seconds.
        GameState.score *= 0.8f;
        GameState.speed = (float) (((GameState.speed - 0.3) < 0.2) ? 0.2 : (GameState.speed - 0.3));

        if (lifeBoard != null && soundPlayer != null && currentWord != null
                && resultPanel != null && choicePanel != null && waterLevel !=
                null && gauge != null) {
            // Display scores
            if (lifeBoard != null) {
                lifeBoard.setMultiplier(GameState.lives);
            }

            // Play sound.
            if (soundPlayer != null) {
                if (currentWord != null) {
                    soundPlayer.playWordSound(currentWord.getText());
                }

            }

            if (currentWord != null) {
                currentWord.setFinished(true);
            }


            // Game over clears roundStarted so that GameScene stops advancing the gauge; the
            // result menu still opens through the delayed message below.
            if (GameState.lives <= 0) {
                resultPanel.setGameOver(true);
                resultPanel.animateEndBanner();
                choicePanel.setQuestionVisible(false);
                choicePanel.setChoicesVisible(false);
                roundStarted = false;
                soundPlayer.play(SoundEffect.SOUND_GAMEOVER);
            } else {
                choicePanel.refreshQuestion();
                soundPlayer.play(SoundEffect.SOUND_FAIL);
            }

            // false keeps onWaterUpdate from starting a new rise, so the water waits at its base
            // level until resume or replay calls moveToTarget.
            waterRising = false;
            // Update water level.
            if (waterLevel != null) {
                waterLevel.update();
            }

            // The gauge stops here. 200 ms later the posted message makes DelayedResetCallback
            // call setPaused(false), which shows the result menu both at game over and with lives
            // left.
            if (gauge != null) {
                gauge.setPaused(true);
            }

            // Fire the finish event after a delay
            handler.sendEmptyMessageDelayed(0, 200);
        }
    }

    final void nextQuestion() {
        // Runs on every rise's onNextWord but only picks a word while turnPending is set: at first
        // launch, after a correct answer, resume or replay. Clearing it at the end stops a second
        // callback in the same turn from replacing the word.
        if (turnPending) {
            // Prepare the words
            int next = RandomUtils.pickDifferentIndex(currentIndex, entries);
            currentIndex = next;
            currentWord = (Question) entries.get(currentIndex);

            // Notify what to say
            cacheWordAudio(currentWord.getText());

            // Update progress
            currentWord.setAttempts(currentWord.getAttempts() + 1);
            currentWord.setShownCount(currentWord.getShownCount() + 1);

            choicePanel.setChoiceData(currentWord);
            // Show sound effect
            soundPlayer.loadWordSound(currentWord, GameBeca2Activity.this);
            // Preapre the options for the given question
            int answerIndex = RandomUtils.randomInRange(0, 1);
            // The same answerIndex places the correct text in buildChoices and marks that slot
            // correct in the panel, which keeps the two matched.
            choicePanel.setChoiceTexts(buildChoices(currentIndex, answerIndex), answerIndex);
            choicePanel.setChoicesVisible(true);
            choicePanel.setChoicesSelectable(true);
            turnPending = false;
        }
    }

    private void bindListeners() {
        // Bind event listeners
        lifeBoard.setTapListener(new ExitListener(this));

        // Set up and start game
        lifeBoard.layout();
        choicePanel.setAnswerListener(new RoundEventListener(this));
    }

    @Override
    public void e() {
        soundPlayer.e();
        super.e();
    }

    @Override
    public void f() {
        soundPlayer.d();
        super.f();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The record and progress are saved once, and never in test mode.
        if (!forTest && !isFinishing()) {
            saveBestScore();
        }
        super.finish();
    }
}
