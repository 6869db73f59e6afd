// Stands in for AndEngine's audio.sound.Sound: hands on to a MediaPlayer, or stays silent when none could be prepared.
package org.andengine.a.c;

import android.media.MediaPlayer;

public class a_2 {
	protected MediaPlayer player;

	public a_2(MediaPlayer player) {
		this.player = player;
	}

	public void a(boolean looping) {
		if (player != null) player.setLooping(looping);
	}

	public void a(float volume) {
		if (player != null) player.setVolume(volume, volume);
	}

	public void d() {
		if (player == null) return;
		player.seekTo(0);
		player.start();
	}

	public void h() {
		if (player != null) player.release();
		player = null;
	}
}
