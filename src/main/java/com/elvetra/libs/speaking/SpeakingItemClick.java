/*
 * Click listener for a row's word text that, if the adapter has an item listener, forwards the tap
 * with a null parent and view, the row position, and the word's index as the id.
 */
package com.elvetra.libs.speaking;

import android.view.View;

import com.elvetra.tienganhlopx.games.question.Question;

  class SpeakingItemClick implements View.OnClickListener {
 	 private final int position;
	 final SpeakingAdapter adapter;
	private final Question word;

	 SpeakingItemClick(SpeakingAdapter adapter, int position, Question word) {
		this.adapter = adapter;
		 this.position = position;
		this.word = word;
	 }

	 public void onClick(View v) {
		 if (adapter.itemClickListener != null) {
			 adapter.itemClickListener.onItemClick(null, null, position, word.getIndex());
		 }
	 }
 }
