/*
 * Bomb that a WordRound builds at a start point from resources.bombTiles and GameConfig.bombSize;
 * attach and detach add its sprite to the scene and take it off again. explode passes
 * GameConfig.shortDelay to the sprite's a and plays SOUND_BOMB only when withEffect is true, while
 * detonate sets exploded once the sprite's checks pass. WordRound.advance calls explode once per
 * setup and detonate on every call.
 */
package com.elvetra.tienganhlopx.games.thunghang.gameplay;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.thunghang.GameConfig;
import com.elvetra.tienganhlopx.games.thunghang.GameResources;
import com.elvetra.tienganhlopx.games.thunghang.SoundEffect;
import com.elvetra.tienganhlopx.games.thunghang.SoundManager;

public class Bomb extends BaseGameScene{
	
	public boolean exploded;
    
    public float startX;
    public float startY;

	private final org.andengine.c.e.a_2 sprite;

	public Bomb(final float pX, final float pY, final org.andengine.b.a_2 engine, final org.andengine.c.c.e scene, final BaseGameActivity game, final org.andengine.opengl.d.e v, GameResources resources) {
        
		super.engine = engine;
        super.scene = scene;
        super.activity = game;
        
        this.startX = pX;
        this.startY = pY;
        
        this.exploded = false;
        this.sprite = new org.andengine.c.e.a_2(this.startX, this.startY, GameConfig.bombSize, GameConfig.bombSize, resources.bombTiles, v);
	}
	
	public void attach(){
		scene.b(sprite);
	}
	
	public void explode(SoundManager sound, boolean withEffect){

        sprite.a(GameConfig.shortDelay);
        if (withEffect) {
            sound.play(SoundEffect.SOUND_BOMB);
        }
	}
	
	public void detach(){
		scene.c(sprite);
	}
	
	public void detonate(){
        // Until Q() reaches 4 and a() returns true nothing changes, so exploded stays false and
        // the WordRound endings waiting on it keep going.
        if (sprite.Q() >= 4  && sprite.a()) {
        	getSprite().b(false);
            exploded = true;
            sprite.I();
        }
    }

	public org.andengine.c.e.a_2 getSprite() {
		return sprite;
	}

}
