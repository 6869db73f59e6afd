/*
 * Finishes the pronunciation screen on click; nothing typed is written to the entry.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class PronounceCancelListener implements View.OnClickListener {
  final EnterPronounceActivity activity;

  PronounceCancelListener(EnterPronounceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
