// Stands in for AndEngine's opengl.texture.TextureOptions.
package org.andengine.opengl.c;

public class g {
	public static final g f = new g();
}
