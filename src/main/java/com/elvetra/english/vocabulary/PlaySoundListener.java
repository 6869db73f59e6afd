/*
 * Plays the example's audio. It looks for a file named by exampleUrl in the app's data directory
 * and plays it with a reused MediaPlayer. Otherwise it speaks the sentence with text-to-speech
 * when that is ready, or shows an error chosen by network state. The resolved path and the player
 * are kept on the activity, so later clicks reuse them.
 */
package com.elvetra.english.vocabulary;

import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.view.View;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.tienganhlopx.games.DialogHelper;

import java.io.File;

class PlaySoundListener implements View.OnClickListener {
    final ExampleActivity activity;

    PlaySoundListener(ExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Builds <dataDir>/<exampleUrl>, e.g. "/data/data/pkg" plus "a.mp3" gives
        // "/data/data/pkg/a.mp3". If the lookup fails, nothing plays and no message is shown.
        activity.packageManager = activity.getPackageManager();
        activity.mp3Path = activity.getPackageName();
        try {
            PackageInfo p = activity.packageManager.getPackageInfo(activity.mp3Path, 0);

            activity.mp3Path = p.applicationInfo.dataDir;
            activity.mp3Path += "/" + activity.exampleUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        File file = new File(activity.mp3Path);
        if (file.exists()) {
            // Reset returns a reused player to its idle state, which setDataSource requires.
            if (activity.player != null) {
                activity.player.reset();
            } else {
                activity.player = new MediaPlayer();
            }
            try {
                activity.player.setDataSource(activity.mp3Path);
            } catch (Exception e) {
                DialogHelper.showMessage(R.string.error_media, activity);
                e.printStackTrace();
            }

            try {
                if (activity.player != null) {
                    activity.player.prepare();
                    activity.player.start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (activity.ttsReady && activity.tts != null) {
                activity.speak(activity.englishView.getText().toString());
            } else {
                // With a network available, the missing file and the unready speech engine are
                // reported as a reading error; without one, the no-connection message is shown.
                if (AppHelper.isNetworkAvailable(activity)) {
                    DialogHelper.showMessage(R.string.error_cannot_read_example, activity);
                } else {
                    DialogHelper.showMessage(R.string.no_internet_connection, activity);
                }
            }
        }
    }
}
