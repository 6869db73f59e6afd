/*
 * Records whether the text-to-speech engine started by setting ttsReady, which PlaySoundListener
 * checks before falling back to speech; any status other than SUCCESS counts as not ready.
 */
package com.elvetra.english.vocabulary;

import android.speech.tts.TextToSpeech;
import android.util.Log;

class TtsInitListener implements TextToSpeech.OnInitListener {
    final ExampleActivity activity;

    TtsInitListener(ExampleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            activity.ttsReady = true;
            Log.d("TTS", "isTTSInitialized = true;");
        } else {
            activity.ttsReady = false;
            Log.d("TTS", "isTTSInitialized = false;");
        }
    }
}
