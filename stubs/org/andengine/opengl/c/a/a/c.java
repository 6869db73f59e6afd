// Stands in for AndEngine's opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas: a plain record, nothing to upload.
package org.andengine.opengl.c.a.a;

public class c extends a_2 {
	public c(org.andengine.opengl.c.TextureManager manager, int width, int height,
			org.andengine.opengl.c.b.a_2 format, org.andengine.opengl.c.g options) {
		super(manager, width, height, options);
	}

	public c a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.f {
		return this;
	}
}
