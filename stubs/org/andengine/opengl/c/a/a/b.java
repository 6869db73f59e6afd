// Stands in for AndEngine's opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.content.res.AssetManager;

public class b {
	private static String basePath = "";

	public static void a(String path) {
		basePath = path;
	}

	/**
	 * Atlas and position are ignored, so nothing checks the fit as AndEngine does.
	 */
	public static org.andengine.opengl.c.c.c a(a_2 atlas, Context context, String file, int x, int y, int columns,
			int rows) {
		org.andengine.opengl.c.c.b image = org.andengine.opengl.c.c.b.fromAsset(context.getAssets(), basePath + file);
		return new org.andengine.opengl.c.c.c(image.width, image.height, columns, rows);
	}

	public static org.andengine.opengl.c.c.b a(c atlas, AssetManager assets, String file) {
		return org.andengine.opengl.c.c.b.fromAsset(assets, basePath + file);
	}
}
