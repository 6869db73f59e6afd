// Stands in for AndEngine's entity.sprite.Sprite: keeps its texture region, draws nothing.
package org.andengine.c.e;

import org.andengine.opengl.c.c.b;

public class e extends org.andengine.c.a_2 {
	protected final b region;

	public e(float x, float y, float width, float height, b region, org.andengine.opengl.d.e vbom) {
		super(x, y, width, height);
		this.region = region;
	}

	public e(float x, float y, b region, org.andengine.opengl.d.e vbom) {
		this(x, y, region.width, region.height, region, vbom);
	}
}
