package com.elvetra.english.vocabulary.listener;

/**
 * when the audio is not existed in local
 */
public interface SpeakCallback {
	/**
	 * Receives the spelling, and is also called when local playback throws.
	 */
	void onSpeak(String text);
}
