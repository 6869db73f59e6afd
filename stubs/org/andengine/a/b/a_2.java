// Stands in for AndEngine's audio.music.Music.
package org.andengine.a.b;

import android.media.MediaPlayer;

/**
 * Pausing and resuming do nothing once no player is left, where AndEngine's Music throws after
 * release.
 */
public class a_2 extends org.andengine.a.c.a_2 {
	public a_2(MediaPlayer player) {
		super(player);
	}

	public void e() {
		if (player != null && player.isPlaying()) player.pause();
	}

	public void f() {
		if (player != null) player.start();
	}
}
