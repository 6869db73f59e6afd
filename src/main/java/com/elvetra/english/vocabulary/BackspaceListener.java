/*
 * Removes the last character of the typed pronunciation and updates the word view, falling back to
 * the grey prompt once the text is empty.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.english.vocabular.R;

class BackspaceListener implements View.OnClickListener {
  final EnterPronounceActivity activity;

  BackspaceListener(EnterPronounceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (!activity.pronunciation.equals("")) {
      activity.pronunciation = activity.pronunciation.substring(0, activity.pronunciation.length() - 1);
      activity.wordView.setText(activity.pronunciation);
      activity.wordView.setTextColor(activity.getResources().getColor(R.color.text_title_color));
    }
    // This is checked again after the trim, so deleting the final character, e.g. "a" to "", shows
    // the prompt at once.
    if (activity.pronunciation.equals("")) {
      activity.wordView.setText(activity.getString(R.string.enter_word_write));
      activity.wordView.setTextColor(activity.getResources().getColor(R.color.text_grey_color));
    }
  }
}
