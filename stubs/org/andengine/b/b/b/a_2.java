// Stands in for AndEngine's engine.handler.timer.ITimerCallback.
package org.andengine.b.b.b;

public interface a_2 {
	void a(b timer);
}
