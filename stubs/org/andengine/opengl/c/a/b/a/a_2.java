// Stands in for AndEngine's opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder.
package org.andengine.opengl.c.a.b.a;

public class a_2 {
	public a_2(int spacing, int paddingX, int paddingY) {
	}
}
