// Stands in for AndEngine's opengl.font.FontFactory.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	/** createFromAsset: the font file must exist; the font keeps its size and colour. */
	public static a_2 a(FontManager fonts, org.andengine.opengl.c.TextureManager textures, int width, int height,
			org.andengine.opengl.c.g options, AssetManager assets, String file, float size, boolean antiAlias,
			int color) {
		org.andengine.opengl.c.c.b.fromAsset(assets, basePath + file);
		return new a_2(size, color);
	}
}
