/*
 * Moves the fish sprite of the beca game. Each update() call, while motion is enabled and not
 * paused, shifts it sideways by a fixed 1.1, turning at the left and right of bounds, and lowers
 * it by fallSpeed times the elapsed seconds. setTarget jumps the sprite to a new height.
 * moveToTarget tweens it there over 0.4, with moveListener toggling motionEnabled.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import android.graphics.Rect;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.beca.BecaAssets;
import com.elvetra.tienganhlopx.games.beca.Dimens;

/**
 * Only handles location and position
 */
public class CursorSprite extends BaseGameScene {

	/* Statics */
	private static final int horizontalInset = Dimens.widthPercent(0.3f);
	private static final int verticalInset = Dimens.ratioOf(horizontalInset,
			1.5f);
	
	private float fallSpeed;
	
	/* Game stuff */
	private float cursorX = 240.0f;
	private float targetY = 800.0f;
	private float currentY = targetY;
	/*
	 * virtual boundaries, beyond this cursor can't exceed
	 * LEFT/RIGHT TOP/BOTTOM
	 */
	private final Rect bounds = new Rect(horizontalInset / 2,
			verticalInset / 2, 480 - horizontalInset / 2,
			800 - verticalInset / 2);

	/**
	 * True makes update() increase cursorX, so the initial false starts the fish moving toward
	 * smaller x from 240.
	 */
	private boolean movingLeft = false;
	boolean motionEnabled = true;
	private boolean paused = false;

	private final org.andengine.c.a.g moveListener = new MoveListener(this);

	private final org.andengine.c.e.a_2 cursorSprite;

	public CursorSprite(org.andengine.c.a_2 camera, org.andengine.b.a_2 engine,
			org.andengine.c.c.e scene, BaseGameActivity activity,
			org.andengine.opengl.d.e vbo, BecaAssets assets) {
		super(camera, scene);
		this.engine = engine;
		this.activity = activity;
		cursorSprite = new org.andengine.c.e.a_2(cursorX,
				currentY, horizontalInset, verticalInset, assets.fishTexture, vbo);
	}

	private float offset(float y) {
		return y - verticalInset / 2;
	}

	public void moveToTarget() {
		cursorSprite.a(
				new org.andengine.c.a.h(0.4f, cursorSprite.g(),
						currentY, cursorSprite.g(),
						targetY, moveListener));
		// currentY jumps to the target at once, so once motion resumes, update() keeps falling
		// from targetY.
		currentY = targetY;
	}

	public void setTarget(float y) {
		// offset subtracts verticalInset / 2 a second time, so the stored y is y minus a full
		// verticalInset. For example, with verticalInset 90, setTarget(500) stores 410.
		targetY = offset(y - verticalInset / 2);
		currentY = targetY;
		cursorSprite.b(cursorSprite.g(), currentY);
	}

	public void setPaused(boolean pause) {
		paused = pause;
	}

	public void detach() {
		camera.b(cursorSprite);
	}

	/**
	 * The sideways step is applied per call and ignores pSecondsElapsed, while the fall scales
	 * with it. The bound test runs after the step, so cursorX can pass a bound by up to 1.1 before
	 * it turns. Only bounds.left and bounds.right are used.
	 */
	public void update(float pSecondsElapsed) {
		if (motionEnabled && !paused) {
			if (movingLeft)
				cursorX += 1.1f;
			else
				cursorX -= 1.1f;
			if (cursorX >= bounds.right) {
				movingLeft = false;
				cursorSprite.g(1.0F); // normal
			} else if (cursorX <= bounds.left) {
				movingLeft = true;
				cursorSprite.g(-1.0F);
			}
			currentY -= fallSpeed * pSecondsElapsed;
			cursorSprite.b(cursorX, currentY);
		}
	}

	public void startAnimation() {
		cursorSprite.a(80L);
	}

	public void setFallSpeed(float fallSpeed) {
		this.fallSpeed = fallSpeed;
	}

}
