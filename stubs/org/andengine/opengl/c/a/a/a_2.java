// Stands in for AndEngine's opengl.texture.atlas.bitmap.BitmapTextureAtlas: a plain record, nothing to upload.
package org.andengine.opengl.c.a.a;

public class a_2 {
	public final int width, height;
	public boolean loaded;

	public a_2(org.andengine.opengl.c.TextureManager manager, int width, int height, org.andengine.opengl.c.g options) {
		this.width = width;
		this.height = height;
	}

	public void f() {
		loaded = true;
	}

	public void g() {
		loaded = false;
	}
}
