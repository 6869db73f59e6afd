/*
 * Listener that CursorSprite attaches to its vertical tween. b() clears the cursor's motionEnabled
 * flag and a() sets it, and update() skips all movement while the flag is cleared. The arguments
 * are cast but not otherwise used.
 */
package com.elvetra.tienganhlopx.games.beca.scene;

import org.andengine.c.c_2;

class MoveListener implements org.andengine.c.a.g {

	final CursorSprite cursor;

	MoveListener(CursorSprite cursor) {
		this.cursor = cursor;
	}

	@Override
	public void b(org.andengine.e.g.e arg0, Object arg1) {
		disableMotion(arg0, (c_2) arg1);
	}

	@Override
	public void a(org.andengine.e.g.e arg0, Object arg1) {
		enableMotion(arg0, (c_2) arg1);
	}

	public void disableMotion(org.andengine.e.g.e arg0, c_2 arg1) {
		cursor.motionEnabled = false;
	}

	public void enableMotion(org.andengine.e.g.e arg0, c_2 arg1) {
		cursor.motionEnabled = true;
	}
}
