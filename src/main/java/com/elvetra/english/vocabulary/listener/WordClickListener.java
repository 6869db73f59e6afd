/*
 * Plays the word's local audio file when its background text is clicked; if nothing plays, the
 * word's text goes to the speak callback, when one is set.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;

/**
 * speak word
 */
class WordClickListener implements View.OnClickListener {

	final WordItemView item;

	WordClickListener(WordItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The entry's hint is used as the audio file name, looked up in the data folder for the
		// entry's own cls.
		if (!item.playAudio(item.entry.getHint(), item.entry.getCls())) {
			if (item.speakCallback != null) {
				item.speakCallback.onSpeak(item.entry.getText());
			}
		}
	}
}
