// Stands in for AndEngine's opengl.texture.region.TiledTextureRegion: the image's size and its tile grid.
package org.andengine.opengl.c.c;

public class c extends b {
	private final int columns, rows;

	public c(float width, float height, int columns, int rows) {
		super(width / columns, height / rows);
		this.columns = columns;
		this.rows = rows;
	}

	public int getTileCount() {
		return columns * rows;
	}
}
