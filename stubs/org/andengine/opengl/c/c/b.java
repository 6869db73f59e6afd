// Stands in for AndEngine's opengl.texture.region.TextureRegion: a plain record of the image's size.
package org.andengine.opengl.c.c;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b {
	public final float width, height;

	public b(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** A region the size of the image at this asset path; a missing asset is an error. */
	public static b fromAsset(AssetManager assets, String path) {
		try (InputStream in = assets.open(path)) {
			return of(in);
		} catch (IOException e) {
			throw new IllegalArgumentException("missing asset " + path, e);
		}
	}

	static b of(InputStream in) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, o);
		return new b(Math.max(o.outWidth, 0), Math.max(o.outHeight, 0));
	}
}
