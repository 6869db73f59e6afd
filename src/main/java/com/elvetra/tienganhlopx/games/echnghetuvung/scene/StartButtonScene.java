/*
 * Wraps one start button and forwards its activation to a Callback. The constructor only builds
 * the button; attach then hands it to the scene, and enable and disable pair a scene call with
 * button.b(true) or b(false). StartButtonSprite calls fire, which runs the stored callback, so
 * setCallback has to come first.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung.scene;

import android.util.Log;

import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.BaseGameScene;
import com.elvetra.tienganhlopx.games.echnghetuvung.GameResources;

public class StartButtonScene extends BaseGameScene {
	private org.andengine.c.e.e button;
	private Callback callback;

	public StartButtonScene(org.andengine.b.a_2 engine, BaseGameActivity a, org.andengine.c.c.e scene, BaseGameActivity activity, org.andengine.opengl.d.e vertexBufferObjectManager, GameResources res) {
		super();

		this.engine = engine;
		this.scene = scene;
		this.activity = activity;

		button = new StartButtonSprite(this,
				380, 700,
				50, 50,
                res.soundButtonRegion, vertexBufferObjectManager);
	}

    public void attach() {
		button.b(440, 700);

		scene.b(button);
		scene.a((org.andengine.c.c.d) button);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * With no callback set, this throws NullPointerException before the log line is reached.
	 */
	public void fire() {
		callback.onComplete();
		Log.d("QUi", "Qui");
	}

	public void enable() {
		scene.a((org.andengine.c.c.d) button);
		button.b(true);
	}

	public void disable() {
		scene.b((org.andengine.c.c.d) button);
		button.b(false);
	}
}
