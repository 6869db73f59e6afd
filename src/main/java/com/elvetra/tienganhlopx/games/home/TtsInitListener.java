/*
 * Stores the TextToSpeech init result in the static HomeFragment2.ttsReady flag; any status other
 * than SUCCESS sets it false, so a failed init clears an earlier true.
 */
package com.elvetra.tienganhlopx.games.home;

import android.speech.tts.TextToSpeech;
import android.util.Log;

class TtsInitListener implements TextToSpeech.OnInitListener {
    @Override
    public void onInit(int status) {
        if(status == TextToSpeech.SUCCESS){
            HomeFragment2.ttsReady = true;
            Log.d("TTS", "isTTSInitialized = true;");
        }
        else{
            HomeFragment2.ttsReady = false;
            Log.d("TTS", "isTTSInitialized = false;");
        }
    }


}
