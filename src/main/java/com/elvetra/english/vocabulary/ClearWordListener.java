/*
 * Empties the typed pronunciation in one step and shows the grey prompt, the same state
 * BackspaceListener reaches after its final deletion.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.english.vocabular.R;

class ClearWordListener implements View.OnClickListener {
  final EnterPronounceActivity activity;

  ClearWordListener(EnterPronounceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.pronunciation = "";
    activity.wordView.setText(activity.getString(R.string.enter_word_write));
    activity.wordView.setTextColor(activity.getResources().getColor(R.color.text_grey_color));
  }
}
