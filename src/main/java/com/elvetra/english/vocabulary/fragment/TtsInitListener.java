/*
 * Records whether the text-to-speech engine started. The fragment's ttsReady flag becomes true
 * only on SUCCESS; any other status sets it false.
 */
package com.elvetra.english.vocabulary.fragment;

import android.speech.tts.TextToSpeech;

/**
 * Listener for TextToSpeech engine initialization callback.
 */
class TtsInitListener implements TextToSpeech.OnInitListener {

    final WordListFragment fragment;

    TtsInitListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInit(int initStatus) {
        if (initStatus == TextToSpeech.SUCCESS) {
            fragment.ttsReady = true;
        } else {
            fragment.ttsReady = false;
        }
    }
}
