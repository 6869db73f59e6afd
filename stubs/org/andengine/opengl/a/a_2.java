// Stands in for AndEngine's opengl.font.Font: a plain record of size and colour that measures text from its size.
package org.andengine.opengl.a;

public class a_2 {
	public final float size;
	public final int color;

	public a_2(float size, int color) {
		this.size = size;
		this.color = color;
	}

	public float measure(CharSequence text) {
		return text == null ? 0 : text.length() * size * 0.55f;
	}

	public void d() {
	}

	public void e() {
	}
}
