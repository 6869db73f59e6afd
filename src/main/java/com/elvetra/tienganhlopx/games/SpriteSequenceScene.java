/*
 * Holds four sprites and plays them one after another. startSequence builds a repeating timer
 * whose SequenceStepListener advances stepIndex and calls finish once every sprite has had its
 * turn. finish sets running and notifies the StartListener. Call reset before another run, since
 * startSequence leaves stepIndex alone.
 */
package com.elvetra.tienganhlopx.games;

import com.elvetra.tienganhlopx.games.beca.callbacks.StartListener;

import org.andengine.b.b.b.b;
import org.andengine.c.e.e;

public class SpriteSequenceScene extends BaseGameScene {

	final e[] sprites;
	
	b sequenceModifier;
	public boolean running = false;
	public int stepIndex = -1;
	StartListener finishListener;
	GameComponent startListener;
	
	public SpriteSequenceScene(org.andengine.b.a_2 engine, org.andengine.c.c.e vertexManager, 
			org.andengine.c.a_2 camera, BaseGameActivity activity, org.andengine.opengl.d.e shader, TextureRegionSet textures, 
			GameComponent onStartListener) {
		super(camera, vertexManager);	
		this.startListener = onStartListener;
		this.engine = engine;
		this.activity = activity;
		
		// textures.textures must hold at least four entries, or the loop below throws.
		sprites = new e[4];
		for (int x = 0; x < sprites.length; ++x) {
			 sprites[x] = new e(240, 400, textures.textures[x], shader);
		}
	}
	
	public void onInit(){}
	
	// Resets every sprite, then steps through them on a repeating timer.
	public void startSequence(float spriteStepDuration, float sequenceDuration) {
		try{
			for (int i = 0; i < sprites.length; ++i) {
				sprites[i].h(0);
			}
		}catch(Exception e){
			
		}
		
		SequenceStepListener listener = new SequenceStepListener(this, spriteStepDuration);
		sequenceModifier = new b(sequenceDuration, true, listener);
		scene.a(sequenceModifier);
	}
	
	/**
	 * SequenceStepListener calls this once the last sprite is done; running turns true here, and
	 * only reset clears it.
	 */
	final void finish() {
		running = true;
		
		if(this.finishListener != null) this.finishListener.onStart();
	}

	public void setFinishListener(StartListener listener) {
		this.finishListener = listener;
	}

	public void resetSprites() {
		try{
		for (int i = 0; i < sprites.length; ++i) {				
			sprites[i].h(0);
		}
		}catch(Exception e){}		
	}

	public void reset() {
		stepIndex = -1;
		running = false;
	}
}
