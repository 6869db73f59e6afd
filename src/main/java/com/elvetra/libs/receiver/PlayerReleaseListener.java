/*
 * Frees a MediaPlayer as soon as it finishes playing.
 */
package com.elvetra.libs.receiver;

import android.media.MediaPlayer;

class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
	}

}
