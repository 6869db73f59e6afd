/*
 * Text-to-speech init callback that sets PopupDictionaryActivity's shared engine to UK English. It
 * records in ttsReady whether speaking is possible.
 */
package com.elvetra.libs.translate;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {
    
	
    @Override
    public void onInit(int status) {
    	if (status == TextToSpeech.SUCCESS) {
		    int result = PopupDictionaryActivity.tts.isLanguageAvailable(Locale.UK);
		    // Non-negative results mean the language is available; negative ones mean missing data
		    // or no support.
		    if (result >= 0) {
		    	PopupDictionaryActivity.tts.setLanguage(Locale.UK);
		    	PopupDictionaryActivity.ttsReady = true;
		    } else {
		    	PopupDictionaryActivity.ttsReady = false;
		    }
		} else {
			PopupDictionaryActivity.ttsReady = false;
		}
    }
}
