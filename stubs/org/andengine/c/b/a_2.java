// Stands in for AndEngine's entity.primitive.Rectangle.
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 {
	public a_2(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
		super(x, y, width, height);
	}
}
