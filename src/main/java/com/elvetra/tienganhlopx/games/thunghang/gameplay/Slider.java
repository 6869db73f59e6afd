/*
 * Paddle that WordRound drives with setSpeed and move: each move adds speed to positionX and
 * passes it to the sprite's b, until positionX leaves -100..500 and finished is set, after which
 * move does nothing. speed starts at 1, and WordRound.moveSlider replaces it with plus or minus
 * GameConfig.SLIDER_SPEED before each move.
 */
package com.elvetra.tienganhlopx.games.thunghang.gameplay;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;
import com.elvetra.tienganhlopx.games.thunghang.GameResources;

public class Slider extends BaseGameScene{
	/* A paddle sprite that slides horizontally until it leaves the screen.
	*/
    private float speed = 1;
	public boolean enabled;
    public float startX;
    public boolean finished;
    public float positionX;
    public float positionY;
    
    private final org.andengine.c.e.a_2 sprite;
    
	public Slider(final float pX, final float pY, final org.andengine.b.a_2 engine, final org.andengine.c.c.e scene, final BaseGameActivity game, final org.andengine.opengl.d.e v, GameResources resources) {
        super.engine = engine;
        super.scene = scene;
        super.activity = game;
        
        this.positionX = pX;
        this.positionY = pY;
        this.startX = pX;

        this.finished = false;
        this.enabled = false;
        this.sprite = new org.andengine.c.e.a_2(this.positionX, this.positionY, 
        		GameConfig.paddleWidth, GameConfig.paddleHeight, resources.pandaTiles, v);

	}
	
	public void attach(){
		scene.b(sprite);
	}

	public void setSpeed(float amount) {
		speed = amount;
	}

	public void detach(){
		scene.c(sprite);
	}
	
	public void playAnimation(){
		sprite.a(GameConfig.longDelay);
	}
	
	public void move(){
		if(!finished){
			positionX += speed;
			sprite.b(positionX);
	        // Both bounds are exclusive: from 480 at speed 3, the sixth move reaches 498 and
	        // passes true to b, and the seventh reaches 501 and sets finished.
	        if (positionX < -100 || positionX > 500){
	            finished = true;
	            sprite.b(false);
	        }else
	            sprite.b(true);
		}
	}

	public org.andengine.c.e.a_2 getSprite() {return this.sprite;}

}
