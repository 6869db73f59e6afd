// Stands in for AndEngine's modifier.BaseDurationModifier: runs for its duration in game time, telling its listener.
package org.andengine.c.a;

import org.andengine.c.c_2;

public abstract class BaseDurationModifier implements IEntityModifier {
	private final float duration;
	private final g listener;
	private float elapsed;
	private boolean started, finished;

	protected BaseDurationModifier(float duration, g listener) {
		this.duration = duration;
		this.listener = listener;
	}

	public void a(float seconds, c_2 item) {
		if (finished) return;
		if (!started) {
			started = true;
			if (listener != null) listener.b(this, item);
		}
		// Time past the duration is dropped; AndEngine's onUpdate returns the seconds it used.
		elapsed = Math.min(duration, elapsed + seconds);
		apply((org.andengine.c.a_2) item, duration <= 0 ? 1 : elapsed / duration);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) listener.a(this, item);
		}
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	protected abstract void apply(org.andengine.c.a_2 entity, float progress);
}
