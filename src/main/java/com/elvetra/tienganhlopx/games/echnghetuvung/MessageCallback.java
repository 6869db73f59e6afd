/*
 * Handler callback that plays the activity's current word through soundPlayer for any message.
 * Returning false lets the Handler's own handleMessage run too.
 */
package com.elvetra.tienganhlopx.games.echnghetuvung;

import android.os.Handler;
import android.os.Message;

class MessageCallback implements Handler.Callback {
    final GameEchNgheTuVungActivity activity;
    
    MessageCallback(GameEchNgheTuVungActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean handleMessage(Message m) {
        activity.soundPlayer.playWordSound(activity.currentWord.getText());
        return false;
    }
}
