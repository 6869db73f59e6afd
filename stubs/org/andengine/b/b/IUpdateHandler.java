// Stands in for AndEngine's engine.handler.IUpdateHandler.
package org.andengine.b.b;

public interface IUpdateHandler {
	void onUpdate(float seconds);
}
