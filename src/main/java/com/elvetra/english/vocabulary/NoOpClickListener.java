/*
 * A click handler that does nothing; the stored activity reference is never read here.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
  final LessonActivity activity;

  NoOpClickListener(LessonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
  }
}
