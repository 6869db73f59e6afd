/*
 * Click listener that plays the word's saved recording through the adapter, then the word's
 * reference audio after the word's wait delay.
 */
package com.elvetra.libs.speaking;

import android.view.View;

import com.elvetra.tienganhlopx.games.question.Question;

  class AutoPlayRecordClick implements View.OnClickListener {
  final SpeakingAdapter adapter;
  private final Question word;

  AutoPlayRecordClick(SpeakingAdapter adapter, Question word) {
	  this.adapter = adapter;
	  this.word = word;
  }

  @Override
  public void onClick(View v) {
	  adapter.playThenRecord(word);
  }
 }
