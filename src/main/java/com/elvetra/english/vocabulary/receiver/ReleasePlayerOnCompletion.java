/*
 * Frees a MediaPlayer once playback finishes; playAlert attaches it before starting.
 */
package com.elvetra.english.vocabulary.receiver;

import android.media.MediaPlayer;

class ReleasePlayerOnCompletion implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
