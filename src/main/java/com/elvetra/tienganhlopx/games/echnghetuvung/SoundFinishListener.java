/*
 * Scene Callback that, on completion, plays the current word through soundPlayer. It does what
 * MessageCallback does, without going through a Handler.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import com.elvetra.tienganhlopx.games.echnghetuvung.scene.Callback;

class SoundFinishListener implements Callback {
    final GameEchNgheTuVungActivity activity;
    
    SoundFinishListener (GameEchNgheTuVungActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.soundPlayer.playWordSound(activity.currentWord.getText());
    }
}
