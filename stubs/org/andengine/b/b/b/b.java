// Stands in for AndEngine's engine.handler.timer.TimerHandler.
package org.andengine.b.b.b;

import org.andengine.b.b.IUpdateHandler;

public class b implements IUpdateHandler {
	private float seconds, elapsed;
	private final boolean autoReset;
	private final a_2 callback;
	private boolean done;

	public b(float seconds, boolean autoReset, a_2 callback) {
		this.seconds = seconds;
		this.autoReset = autoReset;
		this.callback = callback;
	}

	public float a() {
		return seconds;
	}

	public void b(float seconds) {
		this.seconds = seconds;
	}

	@Override
	public void onUpdate(float dt) {
		if (done) return;
		elapsed += dt;
		if (elapsed < seconds) return;
		// One call per update at most; AndEngine loops, calling once per elapsed period.
		if (autoReset) elapsed -= seconds;
		else done = true;
		callback.a(this);
	}
}
