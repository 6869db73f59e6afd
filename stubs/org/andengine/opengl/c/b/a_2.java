// Stands in for AndEngine's opengl.texture.bitmap.BitmapTextureFormat.
package org.andengine.opengl.c.b;

public enum a_2 {
	RGBA_8888
}
