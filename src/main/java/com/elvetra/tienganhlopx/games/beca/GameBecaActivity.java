/*
 * Runs a question round over a water-level scene, where each question offers two text options and
 * one of them holds the question's own text. onCreate creates the asset and sound holders, and the
 * engine hooks b, c and d then load them, release them or build the scene on them. d builds the
 * HUD, water, cursor, answer board, life bar and choice panel, then wires small listener classes
 * back into this activity. A right answer raises score, streak and question stats and requests a
 * new question. A wrong one costs a life, pauses the cursor and, 200 ms later through the handler,
 * stops play and shows the choice panel, from which the player resumes, replays or closes. Round
 * totals live in the static GameState and ScoreHud, while the flags answerEnabled,
 * needNewQuestion, running and roundActive are shared with the listener classes that read and set
 * them.
 */
package com.elvetra.tienganhlopx.games.beca;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.GameUtils;
import com.elvetra.tienganhlopx.games.SpriteSequenceScene;
import com.elvetra.tienganhlopx.games.beca.scene.AnswerPanel;
import com.elvetra.tienganhlopx.games.beca.scene.ChoicePanel;
import com.elvetra.tienganhlopx.games.beca.scene.CursorSprite;
import com.elvetra.tienganhlopx.games.beca.scene.ScoreHud;
import com.elvetra.tienganhlopx.games.beca.scene.WaterLevel;
import com.elvetra.tienganhlopx.games.model.RandomUtils;
import com.elvetra.tienganhlopx.games.prefs.GamePrefs;
import com.elvetra.tienganhlopx.games.question.Question;

public class GameBecaActivity extends BaseGameActivity {
    private SoundManager sounds;
    private org.andengine.c.c.e scene;
    private org.andengine.c.a_2 rootLayer;
    private org.andengine.c.a_2 hudLayer;
    private BecaAssets resources;
    /**
     * lifeBar, waterLevel, questionBoard and cursor are package-private because the listener
     * classes in this package reach into them directly.
     */
    SpriteSequenceScene lifeBar;

    WaterLevel waterLevel;

    private ScoreHud scoreHud;

    AnswerPanel questionBoard;

    private ChoicePanel choicePanel;

    CursorSprite cursor;

    /**
     * Null until nextQuestion first runs; while it is null, onWrongAnswer skips all its scene and
     * sound updates.
     */
    private Question currentQuestion;
    /**
     * Gates GameScene's per-frame cursor update; it starts false, is set by StreakListener or
     * StartRoundListener and is cleared on game over.
     */
    boolean roundActive = false;
    /**
     * Handler(Callback) binds to the looper of the thread constructing the activity, and every
     * message it receives goes to HandlerCallback, which stops play.
     */
    public GameBecaActivity() {
        super();
        this.ready = true;
        this.answerEnabled = true;
        this.needNewQuestion = true;

        // -1 marks that no question has been drawn yet; it is what the first nextQuestion passes
        // to pickDifferentIndex.
        this.lastIndex = -1;
        this.running = true;

        this.handler = new Handler(new HandlerCallback(this));
    }

    /* 콜백들 */
    private void bindWaterLevelCallbacks() {
        // GameLoopListener turns water-level events into cursor moves, new question draws and
        // wrong-answer handling.
        waterLevel.addListener(new GameLoopListener(this));
    }

    /**
     * Called by the replay action. GameState is reset before the HUD, needNewQuestion lets the
     * next onNextWord draw a question, and the cursor is unpaused last, after its fall speed has
     * been matched to the wave.
     */
    final void startNewRound() {
        setGamePlaying(true);

        GameState.reset();

        scoreHud.resetHud();
        this.needNewQuestion = true;
        choicePanel.setGameOver(false);

        questionBoard.setItemsVisible(true);

        questionBoard.setHeaderVisible(true);
        waterLevel.moveToTarget();

        cursor.setFallSpeed(waterLevel.getWaveRatio());
        cursor.setPaused(false);
    }

    private final boolean ready;
    /**
     * Cleared by onWrongAnswer, set again only by onCorrectAnswer; GameLoopListener reads it
     * before moving the water.
     */
    boolean answerEnabled;
    /**
     * Gate for nextQuestion: a right answer, a resume or a new round sets it, and drawing a
     * question clears it, so repeated onNextWord calls draw only one question.
     */
    boolean needNewQuestion;
    int lastIndex;
    /**
     * Advances the cursor by the frame's elapsed seconds; GameScene calls it each frame while
     * roundActive is true.
     */
    void setCursorSpeed(float pSecondsElapsed) {
        cursor.update(pSecondsElapsed);
    }

    /**
     * Written only by setGamePlaying; ResumeListener acts only while it is false.
     */
    Boolean running;

    /**
     * true puts the answer items into the scene, hides the choice panel and sets running; false
     * clears running, removes, disables and hides the items, and shows and animates the choice
     * panel.
     */
    void setGamePlaying(boolean play) {
        if (play) {
            hudLayer.b(false);
            questionBoard.addItemsToScene();
            choicePanel.hideChoice();
            running = true;
        } else {
            running = false;
            hudLayer.b(true);
            hudLayer.i(0f);
            questionBoard.removeItemsFromScene();
            questionBoard.setItemsEnabled(false);

            questionBoard.setItemsVisible(false);
            choicePanel.showChoice();
            choicePanel.animateChoiceIn();
        }
    }

    Handler handler;
    /**
     * Fills two option slots: the slot at answerIndex gets the current question's text and the
     * other gets another entry's text, so answerIndex 1 yields {distractor, answer}.
     */
    private String[] pickOptions(int currentIndex, int answerIndex) {
        String[] options = new String[2];

        for (int i = 0; i < options.length; i++) {
            // If answerIndex falls outside 0..1, no slot receives the answer text.
            if (i == answerIndex) {
                options[i] = entries.get(currentIndex).getText();
            } else {
                // The distractor index comes from pickDifferentIndex relative to currentIndex;
                // with two slots only one distractor is drawn.
                int otherIndex = RandomUtils.pickDifferentIndex(currentIndex,
                        this.entries);
                options[i] = this.entries.get(otherIndex).getText();
            }
        }

        return options;
    }

    private void saveProgress() {
        // Writes the ScoreHud score as the fish game record only when it beats the stored value (0
        // if unset); the game report is sent on every call.
        if (GamePrefs.getFishGameRecord(this) < ScoreHud.getScore()) {
            GamePrefs.setFishGameRecord(this, ScoreHud.getScore());
        }

        GameUtils.sendGameReport(entries, this, this.gameType);
    }

    private void initGameObjects() {
        rootLayer = new org.andengine.c.a_2();

        // ----- Tao mat nuoc ---------
        org.andengine.c.b.a_2 rect = new org.andengine.c.b.a_2(
                240.0F,
                400.0F,
                480.0F,
                800.0F, n());
        rootLayer.b(rect);

        // The water sits the HUD height plus heightPercent(0.01f) = 8 px above the 800 px bottom;
        // a 60 px HUD gives y = 800 - 60 - 8 = 732 and a level offset of (int)(60 + 8) = 68.
        waterLevel = new WaterLevel(rootLayer, this.m_2, scene,
                this, n(), resources);
        float y = 800 - this.scoreHud.getHudSize() - Dimens.heightPercent(0.01f);
        waterLevel.setWaterLevel(y);
        waterLevel.setLevelOffset((int) (this.scoreHud.getHudSize() + 8.0F));
        waterLevel.attach();
        waterLevel.startWave();
        bindWaterLevelCallbacks();

        cursor = new CursorSprite(rootLayer, m_2, scene,
                this, n(), resources);

        // The cursor aims heightPercent(0.005f) = 4 px above the water, so y = 732 gives a target
        // of 728.
        cursor.setTarget(y - Dimens.heightPercent(0.005f));

        cursor.setFallSpeed(waterLevel.getWaveRatio());
        cursor.detach();
        cursor.startAnimation();

        // ----- Tao nen -------------
        org.andengine.c.e.e bg = new org.andengine.c.e.e(
                240.0F,
                400.0F,
                resources.backgroundTexture, n());

        rootLayer.b(bg);

        // ----- Bang de chon cau hoi -------
        questionBoard = new AnswerPanel(this.m_2,
                scene, this, n(), resources);

        // ----- Hien thanh mang ------------
        lifeBar = new SpriteSequenceScene(this.m_2,
                scene, rootLayer, this, n(), resources, sounds);
        lifeBar.onInit();
        lifeBar.startSequence(0.4f, 0.4f);

        // When the life bar's sequence finishes, StreakListener activates the round and attaches
        // the answer items.
        lifeBar.setFinishListener(new StreakListener(this));
        // Must come after questionBoard is created, since it sets the board's answer listener;
        // scoreHud already exists because d creates it before this method.
        this.bindHudCallbacks();
    }

    /**
     * Creates hudLayer, which d hands to the scene right after this call, and wires the panel's
     * actions: start resumes play, replay starts a new round, continue closes the activity.
     */
    private void initChoicePanel() {
        this.hudLayer = new org.andengine.c.a_2();
        this.choicePanel = new ChoicePanel(
                forTest, hudLayer, this.m_2, scene,
                this, n(), this.resources);

        
        this.choicePanel
                .setStartListener(new ResumeListener(this));

        this.choicePanel
                .setReplayListener(new StartRoundListener(this));

        this.choicePanel.setContinueListener(new CloseListener(this));

        this.choicePanel.detachAll();
    }

    /**
     * Requests a new question, plays the score and word sounds, adds one HUD point, updates
     * streak, score, speed and question stats, then re-enables answers and updates the water.
     */
    final void onCorrectAnswer() {
        this.needNewQuestion = true;
        this.sounds.play(SoundEffect.SOUND_SCORE);
        this.sounds.playWordSound(currentQuestion.getText());
        this.scoreHud.addScore(1);
        GameState.streak++;
        // Every tenth right answer in a row grants a life: streak 9 becomes 10, lives rises by one
        // and streak returns to 0.
        if (GameState.streak == 10) {
            GameState.lives++;
            GameState.streak = 0;
        }
        // With speed at its reset value 0.2 this adds 0.2, and the next line then yields min(0.25,
        // 0.2) = 0.2.
        GameState.score += GameState.speed;

        // speed is capped at 0.2
        GameState.speed = (float) (!(GameState.speed + 0.05 > 0.2) ? GameState.speed + 0.05 : 0.2);

        currentQuestion.setRightStreak(currentQuestion.getRightStreak() + 1);
        currentQuestion
                .setCorrectCount(currentQuestion.getCorrectCount() + 1);
        this.answerEnabled = true;
        waterLevel.update();
    }

    /**
     * Handles a miss from the answer board or the water level: costs a life, marks the question
     * finished, plays the word and fail or game-over sound, pauses the cursor and schedules the
     * stop of play.
     */
    final void onWrongAnswer() {
        GameState.lives--;
        GameState.streak = 0;
        // Each miss keeps 80 percent of the score, so 5.0 becomes 4.0.
        GameState.score *= 0.8f;
        // speed never drops below 0.2
        GameState.speed = (float) (!(GameState.speed - 0.3 < 0.2) ? GameState.speed - 0.3 : 0.2);
        // GameState has already changed when this guard returns, so a miss before the scene
        // objects exist still updates lives, streak, score and speed.
        if (this.scoreHud == null || this.sounds == null
                || currentQuestion == null || this.choicePanel == null
                || this.questionBoard == null || waterLevel == null
                || cursor == null) {
            return;
        }
        currentQuestion.setFinished(true);
        // The HUD multiplier is set to the remaining lives.
        this.scoreHud.setMultiplier(GameState.lives);

        this.sounds.playWordSound(currentQuestion.getText());

        // Clearing roundActive in this branch stops GameScene's per-frame cursor updates.
        if (GameState.lives <= 0) {
            questionBoard.setHeaderVisible(false);
            this.questionBoard.setItemsEnabled(false);
            this.choicePanel.setGameOver(true);
            choicePanel.animateEndBanner();

            this.sounds.play(SoundEffect.SOUND_GAMEOVER);
            roundActive = false;
        } else {
            this.questionBoard.refreshHeader();
            this.sounds.play(SoundEffect.SOUND_FAIL);
        }
        // Stays false until the next right answer, so the water holds still meanwhile.
        answerEnabled = false;
        if (waterLevel != null) {
            waterLevel.update();
        }
        if (cursor != null) {
            cursor.setPaused(true);
        }
        // After 200 ms HandlerCallback calls setGamePlaying(false), on both the game-over and the
        // still-alive path, bringing up the choice panel.
        handler.sendEmptyMessageDelayed(0, 200);
    }

    /**
     * Draws a question only when needNewQuestion is set, records its index, loads its audio, bumps
     * its attempts and shown counts, and fills the board with two options.
     */
    final void nextQuestion() {
        if (!needNewQuestion) {
            return;
        }

        // With no entries there is nothing to ask, so the activity finishes, which may save
        // progress first.
        if (entries == null || entries.size() == 0) {
            finish();
            return;
        }

        int currentIndex = RandomUtils.pickDifferentIndex(lastIndex, entries);

        // Remembered so that the next draw passes it to pickDifferentIndex.
        lastIndex = currentIndex;
        this.currentQuestion = entries.get(currentIndex);
        cacheWordAudio(currentQuestion.getText());

        currentQuestion.setAttempts(currentQuestion.getAttempts() + 1);
        currentQuestion.setShownCount(currentQuestion.getShownCount() + 1);

        questionBoard.setItem(currentQuestion);
        sounds.loadWordSound(currentQuestion, this);

        // randomInRange(0, 1) picks which of the two option slots holds the right answer.
        int answerIndex = RandomUtils.randomInRange(0, 1);
        String[] options = pickOptions(currentIndex, answerIndex);

        questionBoard.setAnswers(options, answerIndex);

        questionBoard.setItemsEnabled(true);

        // Cleared last, so nothing else is drawn until needNewQuestion is set again.
        needNewQuestion = false;
    }

    /**
     * Tapping the score HUD closes the activity through ExitListener; answer results reach
     * onCorrectAnswer and onWrongAnswer through RoundListener.
     */
    private void bindHudCallbacks() {
        this.scoreHud
                .setTapListener(new ExitListener(this));

        scoreHud.layout();

        this.questionBoard.setAnswerListener(new RoundListener(this));
    }

    /**
     * Builds a 480 by 800 camera at the origin, matching the sizes Dimens scales against, and
     * returns options with a fixed portrait orientation.
     */
    @Override
    public org.andengine.b.c.c a() {
        final org.andengine.b.a.a_2 camera = new org.andengine.b.a.a_2(
                0.0F, 0.0F, 480.0F,
                800.0F);
        final org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(
                true, org.andengine.b.c.f.PORTRAIT_FIXED,
                new org.andengine.b.c.a.b(), camera);
        engineOptions.d().a(true);
        engineOptions.d().b(true);

        return engineOptions;
    }

    /**
     * Loads textures and calls SoundManager.c, which loads effects and music according to the
     * user's preferences; both holders come from onCreate.
     */
    @Override
    protected void b() {
        this.resources.load();
        this.sounds.c();
    }

    /**
     * Unloads textures and releases every loaded sound before the base teardown runs.
     */
    @Override
    public void c() {
        Log.d("Alex", "GameBecaActivity onDestroyResources");
        resources.unload();
        this.sounds.release();

        try {
            super.c();
        } catch (Exception e) {
        }
    }

    /**
     * Order matters: the scene must exist before ScoreHud takes it, ScoreHud before
     * initGameObjects reads its HUD size, and initChoicePanel must create hudLayer before it is
     * handed to the scene.
     */
    @Override
    protected org.andengine.c.c.e d() {
        scene = new GameScene(this);

        this.scoreHud = new ScoreHud(this.m_2,
                scene, this, n(),
                this.resources);

        /* Khoi tao cac doi tuong trong game */
        this.initGameObjects();

        initChoicePanel();

        scene.b(rootLayer);
        scene.b(hudLayer);
        scoreHud.showTapSprite();
        // The activity starts in the playing state, with the choice panel hidden.
        setGamePlaying(true);

        return scene;
    }

    /**
     * Forwards to SoundManager.e, which touches the background music only if it was loaded, then
     * to the base class.
     */
    @Override
    public void e() {
        this.sounds.e();
        super.e();
    }

    /**
     * Forwards to SoundManager.d, likewise guarded on loaded music, then to the base class.
     */
    @Override
    public void f() {
        this.sounds.d();
        super.f();
    }

    /**
     * Progress is saved once, before super.finish(), on every path that calls finish, including
     * close, exit and an empty question list.
     */
    @Override
    public void finish() {
        if (!this.forTest && !isFinishing()) {
            this.saveProgress();
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Creates the asset and sound holders that the engine hooks b, c, d, e and f dereference.
     */
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        resources = new BecaAssets(this);
        sounds = new SoundManager(this);
    }
}
