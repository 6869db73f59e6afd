// Stands in for AndEngine's input.touch.TouchEvent (scene coordinates, y up).
package org.andengine.input.a;

public class a_2 {
	public final int action;
	public final float x, y;

	public a_2(int action, float x, float y) {
		this.action = action;
		this.x = x;
		this.y = y;
	}

	public int e() {
		return action;
	}

	public boolean f() {
		return action == 0;
	}
}
