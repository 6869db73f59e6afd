// Stands in for AndEngine's entity.sprite.AnimatedSprite: steps its tile index with game time.
package org.andengine.c.e;

public class a_2 extends e {
	private int tile;
	private long frameMs;
	private float pendingMs;
	private boolean running;

	public a_2(float x, float y, float width, float height, org.andengine.opengl.c.c.c region,
			org.andengine.opengl.d.e vbom) {
		super(x, y, width, height, region, vbom);
	}

	/** animate(frameDurationMs), looping over every tile. */
	public void a(long frameMs) {
		this.frameMs = Math.max(1, frameMs);
		pendingMs = 0;
		tile = 0;
		running = true;
	}

	public boolean a() {
		return running;
	}

	public void I() {
		running = false;
	}

	public int Q() {
		return tile;
	}

	public void c(int tile) {
		this.tile = tile;
	}

	@Override
	protected void a(float seconds) {
		super.a(seconds);
		if (!running) return;
		pendingMs += seconds * 1000;
		int count = ((org.andengine.opengl.c.c.c) region).getTileCount();
		for (; pendingMs >= frameMs; pendingMs -= frameMs) tile = (tile + 1) % count;
	}
}
