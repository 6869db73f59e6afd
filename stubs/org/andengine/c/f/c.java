// Stands in for AndEngine's entity.text.TextOptions.
package org.andengine.c.f;

public class c {
	final float width;

	public c(a_2 wrap, float width, org.andengine.e.a.a.a_2 align) {
		this.width = width;
	}
}
