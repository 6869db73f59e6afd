// Stands in for AndEngine's opengl.texture.region.TextureRegionFactory.
package org.andengine.opengl.c.c;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class e {
	/**
	 * Ignores atlas, position and rotation; the size is the file's.
	 */
	public static b a(org.andengine.opengl.c.a.a.c atlas, org.andengine.opengl.c.a.a.a.c source, int x, int y,
			boolean rotated) {
		try (InputStream in = new FileInputStream(source.file)) {
			return b.of(in);
		} catch (IOException ex) {
			throw new IllegalArgumentException("missing image " + source.file, ex);
		}
	}
}
