// Stands in for AndEngine's engine.Engine: no renderer; steps its scene from the main looper at a fixed step.
package org.andengine.b;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
	/** Fixed step of the update loop, in milliseconds. */
	public static final long STEP_MS = 20;

	private final org.andengine.b.c.c options;
	private final org.andengine.a.c.SoundManager sounds = new org.andengine.a.c.SoundManager();
	private final org.andengine.a.b.MusicManager music = new org.andengine.a.b.MusicManager();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (scene != null) scene.onUpdate(STEP_MS / 1000f);
			handler.postDelayed(this, STEP_MS);
		}
	};
	private org.andengine.c.c.e scene;
	private boolean running;

	public a_2(org.andengine.b.c.c options) {
		this.options = options;
	}

	public org.andengine.a.c.SoundManager j() {
		return sounds;
	}

	public org.andengine.a.b.MusicManager k() {
		return music;
	}

	public org.andengine.b.a.a_2 getCamera() {
		return options.camera;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	public void setScene(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public void start() {
		if (running) return;
		running = true;
		handler.postDelayed(tick, STEP_MS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	/** Hands a touch, in camera coordinates (y up), to the scene's touch areas. */
	public boolean onTouch(int action, float x, float y) {
		return scene != null && scene.onSceneTouch(new org.andengine.input.a.a_2(action, x, y));
	}
}
