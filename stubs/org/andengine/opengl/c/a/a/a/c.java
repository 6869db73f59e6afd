// Stands in for AndEngine's opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource.
package org.andengine.opengl.c.a.a.a;

import java.io.File;

public class c {
	public final File file;

	private c(File file) {
		this.file = file;
	}

	/**
	 * Keeps only the file, unlike AndEngine, which reads the image's width and height here.
	 */
	public static c a(File file) {
		return new c(file);
	}
}
