/*
 * Click listener that opens RecordActivity from the adapter's activity and passes the word's text
 * as the "wordName" extra.
 */
package com.elvetra.libs.speaking;

import android.content.Intent;
import android.view.View;

import com.elvetra.tienganhlopx.games.question.Question;

  class OpenRecordClick implements View.OnClickListener {
  final SpeakingAdapter adapter;
  private final Question word;

	 OpenRecordClick(SpeakingAdapter a, Question q) {
		 adapter = a;
		 this.word = q;
	 }
	 @Override
	 public void onClick(View v) {
		 Intent intent = new Intent(adapter.activity, RecordActivity.class);
		 intent.putExtra("wordName", word.getText());
		 adapter.activity.startActivity(intent);
	 }
}
