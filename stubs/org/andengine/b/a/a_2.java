// Stands in for AndEngine's engine.camera.Camera.
package org.andengine.b.a;

public class a_2 {
	public final float width, height;

	public a_2(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
	}
}
