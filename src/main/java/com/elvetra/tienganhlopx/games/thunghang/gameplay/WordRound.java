/*
 * Runs one falling-word round. The constructor picks an option index different from the shared
 * GameConfig.combo, takes a Question from words and shows its text either unchanged, which makes
 * correct true, or scrambled, then builds the BallSprite, a Bomb and a Slider. After attach,
 * repeated update calls cut the ball's h() by offset while it swings, then end the round through
 * the bomb (advance) or the paddle (moveSlider). Every ending calls detach and sets completed; in
 * an active round the bomb ending, reached when touched equals correct, also sets solved.
 */
package com.elvetra.tienganhlopx.games.thunghang.gameplay;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.question.Question;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;
import com.elvetra.tienganhlopx.games.thunghang.GameResources;
import com.elvetra.tienganhlopx.games.thunghang.SoundEffect;
import com.elvetra.tienganhlopx.games.thunghang.SoundManager;

import java.util.ArrayList;

import org.andengine.c.f.b_2;

public class WordRound extends BaseGameScene{
	
	private ArrayList words;
    /**
     * Declared true but reset to false in the constructor; enableBlending sets it again once, and
     * the active bomb endings need it along with bomb.exploded.
     */
    public boolean initialized = true;
    private org.andengine.c.e.e ball;
    public float ballY;
    public float offset;
    public boolean touched;
    public Bomb bomb;
    public com.elvetra.tienganhlopx.games.thunghang.gameplay.Slider paddle;
    public b_2 hintText;
    private boolean needsSetup = true;
    public boolean solved;
    public Boolean completed;
    public Boolean active;
    public boolean correct;
    public boolean penalized;
	private Question currentWord;;
	private SoundManager sound;
    float[] amplitudes;
    private float swing;
    private boolean swingRight;
    public int index;
    int[] options;
    public float targetX;
    private final String emptyText = "";
    public int count = GameConfig.backupLives;

	public WordRound( final org.andengine.b.a_2 engine,
			final SoundManager sound, final org.andengine.c.c.e scene, 
			final BaseGameActivity game, final org.andengine.opengl.d.e v, GameResources resources, 
			int[] options, ArrayList words) {
		super.engine = engine;
		super.scene = scene;
		super.activity = game;
		this.sound = sound;
		this.options = options;
		this.solved = false;
		this.completed = false;
		this.active = true;
		this.penalized = false;
		this.ballY = 870;
		this.offset = GameConfig.fallSpeed;;
		this.setFirstRun(true);
		this.touched = false;
		this.initialized = false;
        this.amplitudes = GameConfig.swingAmplitudes;

        // Redraws until index differs from GameConfig.combo, a static shared by every round, so
        // two rounds built in a row never share an index; with a single option the loop only ends
        // if combo is not 0.
        index = randomInt(0, this.options.length - 1);
        while (index == GameConfig.combo)
            index = randomInt(0, this.options.length - 1);
        GameConfig.combo = index;

        this.targetX = this.options[index];
        this.swing = amplitudes[randomInt(0, amplitudes.length-1)];
        
    	this.words = words;
    	final String word = pickWord();

        this.ball = new BallSprite(this, targetX, ballY, GameConfig.ballSize, GameConfig.ballSize, resources.boxRegion, v);
        this.bomb = new Bomb(targetX - 10 , 200, engine, scene, game, v, resources);
        this.paddle = new com.elvetra.tienganhlopx.games.thunghang.gameplay.Slider(this.ball.g(), GameConfig.itemSpacing - 50, engine, scene, game, v, resources);

        this.hintText = new b_2(this.ball.i() / 2f, this.ball.j() / 2f + 50, resources.questionFont, "", 200, v);
        this.hintText.a(word);

        this.swingRight = true;
        
        bomb.getSprite().b(false);
        paddle.getSprite().b(false);
        
        bomb.exploded = false;
        paddle.finished = false;
        
        this.getBall().b(targetX);
        this.paddle.getSprite().b(targetX);
        this.bomb.getSprite().b(targetX);
        
	}
	
	
    private static String insertChar(String base, char insert, int position) {
        return base.substring(0, position) + insert + base.substring(position, base.length());
    }

    private boolean containsPunctuation(String line) {
        boolean contains = false;
        char[] symbols = {'.', ')', '(', ' '};
        // indexOf > 0 ignores a symbol at index 0, so ".com" gives false while "a.b" gives true.
        for (char symbol : symbols)
            if (line.indexOf(symbol) > 0) {
                contains = true;
                break;
            }
        return contains;
    }

    /**
     * Applies two edits, checking the current length before each: up to three letters gets an
     * insert, longer words get an insert, a swap or a replacement at random. Letters come from
     * randomInt(97, 122), the ASCII codes of 'a' to 'z', and inserts never land after the last
     * letter. For "cat" the first pass must insert, so the second pass sees four letters and may
     * use any edit. A swap of equal letters or a same-letter replacement can give back the input.
     */
    private String scramble(String word) {
        final String original = word;

        for (int x = 0; x <= 1; x++) {
            if (word.length() > 1) {
                int op;
                if (word.length() <= 3)
                    op = 1;
                else
                    op = randomInt(1, 3);
                switch (op) {
                    // insert a random character
                    case 1:
                        // random insert position
                        int ind1 = randomInt(0, word.length() - 1);
                        // random lowercase letter
                        char pc1 = (char) randomInt(97, 122);
                        word = insertChar(word, pc1, ind1);
                        break;
                    // switch positions
                    case 2:
                        char pc2[] = word.toCharArray();
                        int ind2A = randomInt(0, word.length() - 1);
                        int ind2B = randomInt(0, word.length() - 1);
                        while (ind2A == ind2B)
                            ind2B = randomInt(0, word.length() - 1);
                        char temp = pc2[ind2A];
                        pc2[ind2A] = pc2[ind2B];
                        pc2[ind2B] = temp;
                        word = new String(pc2);
                        break;
                    // replace a random character
                    case 3:
                        int ind3 = randomInt(0, word.length() - 1);
                        char pc3 = (char) randomInt(97, 122);
                        char pc2a[] = word.toCharArray();
                        pc2a[ind3] = pc3;
                        word = new String(pc2a);
                        break;
                }
            } else
                word = original + "k"; // make the word longer
        }
        return word;
    }

    /**
     * The body runs only while initialized is false and then sets it, so the ball and hintText get
     * their settings once even though advance and moveSlider call this on every update.
     */
    private void enableBlending() {
        if(!initialized){
			getBall().a(new org.andengine.c.a.e(1.0f));
			// GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
			getBall().a(770, 771);
			hintText.a(new org.andengine.c.a.e(1.0f));
			hintText.a(770, 771);
			initialized = true;
		}
    }

    private String pickWord() {
        String pickedWord;

        int mode = randomInt(1, GameConfig.MAX_WORD_MODE);

        // This local index shadows the field; an empty words list gives 0 here, and get then
        // throws.
        int index = (int) (Math.random() * words.size());
        currentWord = (Question) words.get(index);

        // Only mode 1, one uniform draw from 1 to GameConfig.MAX_WORD_MODE, can scramble; texts of
        // two characters or fewer, or holding a symbol counted by containsPunctuation, are always
        // shown unchanged with correct true, e.g. "go" even with mode 1.
        if (mode != 1 || ((Question) words.get(index)).getText().length() <= 2
                || containsPunctuation(((Question) words.get(index)).getText())) {
            pickedWord = ((Question) words.get(index)).getText();
            correct = passThrough(true);
        } else {
        	currentWord.setAttempts(currentWord.getAttempts() + 1);
        	currentWord.setShownCount(currentWord.getShownCount() + 1);
            pickedWord = scramble(((Question) words.get(index)).getText());
            // Repeats until the result differs from the original text, since a scramble can return
            // it unchanged.
            while (pickedWord.equals(((Question) words.get(index)).getText()))
                pickedWord = scramble(((Question) words.get(index)).getText());
            correct = passThrough(false);
        }
        return pickedWord;
    }

    public int randomInt(int min, int max) {
        return (int) (Math.random() * ((max - min) + 1)) + min;
    }
	
	public void attach(){
		getBall().b(hintText);
		scene.a((org.andengine.c.c.d) getBall());
    	scene.b(getBall());
        bomb.attach();
        paddle.attach();
        paddle.playAnimation();
	}
	
	/**
	 * The first call while needsSetup is true copies ball.h() into bomb.startY and hands it to the
	 * bomb sprite's c, passes 0 to d, runs explode and passes true to b. Every call then runs
	 * enableBlending and detonate, so the bomb sound plays at most once per setup while exploded
	 * is checked on each call.
	 */
	public void advance(final boolean withEffect){
		if (needsSetup) {
            bomb.getSprite().c(bomb.startY = ball.h());
            bomb.getSprite().d(0);
            bomb.explode(sound, withEffect);
            needsSetup = false;
            bomb.getSprite().b(true);
		}
        enableBlending();
        bomb.detonate();
	}
	
	/**
	 * update calls this just before setting completed and never checks completed itself, so
	 * callers need to stop calling update once completed is true; otherwise the ending conditions
	 * still hold and detach runs again.
	 */
	public void detach(){
        scene.c(getBall());
        scene.c(hintText);
        scene.b((org.andengine.c.c.d) getBall());
        bomb.detach();
        paddle.detach();
	}
	
	public void setActive(boolean active){
        this.active = active;
	}
	
	public void update(){
		
		if (active) {
            // ball is still above the play line
            if (getBall().h() >= GameConfig.itemSpacing) {
                if (!touched) {
                    getBall().b(true);
                    // Untouched ball: swing walks by swingStep down to -swingLimit, flips, and
                    // walks back up to +swingLimit; e.g. step 0.1 and limit 0.3 from 0 give -0.1,
                    // -0.2, -0.3, then -0.2.
                    if (swingRight) {
                        swing -= GameConfig.swingStep;
                        if (swing <= -GameConfig.swingLimit)
                            swingRight = false;
                    } else {
                        swing += GameConfig.swingStep;
                        if (swing >= GameConfig.swingLimit)
                            swingRight = true;
                    }
                    ballY = ball.h() - offset;
                    ball.c(ballY);
                } else {
                    if (correct) {
                        advance(true);
                        if (bomb.exploded && initialized) {
                            solved = true;
                            detach();
                            completed = true;
                        }
                    } else {
                        // ball is within 4 * offset of the line
                        if (getBall().h() <= GameConfig.itemSpacing + (offset * 4)) {
                            // check if the paddle is directly under the ball
                            if (Math.abs((int) (ball.g() - paddle
                                    .getSprite().g())) == 0) {
                                // play the correct sound
                                sound.play(SoundEffect.SOUND_CORRECT);
                            }
                            // The truncated difference checked above is 0 for any gap under 1
                            // either way, e.g. 0.7 passes; moveSlider then runs on each call until
                            // paddle.finished.
                            moveSlider();
                            if (paddle.finished) {
                                detach();
                                completed = true;
                            }
                        } else {
                            // A touched wrong word above the 4 * offset band drops ten offsets per
                            // call with swing 0: with offset 2, itemSpacing 100 and h() 200 it
                            // goes 180, 160, 140, 120, 100, and at 100 it is within 108, so the
                            // paddle starts.
                            ballY = ball.h() - (offset * 10);
                            swing = 0;
                            ball.c(ballY);
                        }
                    }
                }
            } else { // ball has reached the line
                offset = 0;
                // stop swinging
                if (swing < 0)
                    swing = 0;
                else if (swing > 0)
                    swing = 0;
                // Correct or touched: the paddle ending, with solved left false; an untouched
                // wrong word takes the bomb ending below and counts as solved.
                if (correct || touched) {
                    // check if the paddle is directly under the ball
                    if (Math.abs((int) (ball.g() - paddle
                            .getSprite().g())) == 0) {
                        // play the correct sound
                        sound.play(SoundEffect.SOUND_CORRECT);
                    }
                    moveSlider();
                    if (paddle.finished) {
                        detach();
                        completed = true;
                    }
                } else {
                    advance(true);
                    if (bomb.exploded && initialized) {
                        detach();
                        solved = true;
                        completed = true;
                    }
                }
            }
        } else {
            advance(false);
            if (bomb.exploded) {
                detach();
                completed = true;
            }
        }
        
        // atan2(swing * j(), j()) equals atan(swing) whenever j() is positive, e.g. swing 1 gives
        // π/4; the result goes through org.andengine.e.f.a_2.a to the ball's f.
        float rotationX = (float) Math.atan2(swing * getBall().j(), getBall().j());
        ball.f(org.andengine.e.f.a_2.a(rotationX));
	}
	
	public void setFirstRun(boolean s){
         needsSetup = s;
	}
	
	public org.andengine.c.e.e getBall(){
		return ball;
	}
	
	public boolean passThrough(boolean val){return val;};
	
	/**
	 * A ball g() of 240 or less, half the 480 width ScoreHud lays out, gives the paddle
	 * -SLIDER_SPEED and passes 1 to its sprite's g; otherwise the paddle gets +SLIDER_SPEED and
	 * -1.
	 */
	public void moveSlider(){
		if (ball.g() <= 240) {
            paddle.setSpeed(-GameConfig.SLIDER_SPEED);
            paddle.getSprite().g(1);
        } else {
            paddle.getSprite().g(-1);
            paddle.setSpeed(GameConfig.SLIDER_SPEED);
        }
        enableBlending();
        paddle.getSprite().b(true);
        paddle.move();
	}
	
	public Question getCurrentWord(){
		return currentWord;
	}
	
}
