/*
 * Click listener for a row's sound icon that plays the word's reference audio through the adapter,
 * which calls HomeFragment2.speakUs with the text when no file plays.
 */
package com.elvetra.libs.speaking;

import android.view.View;

import com.elvetra.tienganhlopx.games.question.Question;

 class PlayWordClick implements View.OnClickListener {
	final SpeakingAdapter adapter;
	private final Question word;

	PlayWordClick(SpeakingAdapter speakingAdapter, Question word) {
		this.adapter = speakingAdapter;
		this.word = word;
	}

	@Override
	public void onClick(View img_sound) {
		adapter.playWordAudio(word);
	}

}
