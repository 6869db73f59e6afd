/*
 * Starts the pronunciation entry screen from the edit-word screen, passing the current entry under
 * the key EXTRA_PUT_ENTRY for that screen to read.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.view.View;

class OpenPronounceListener implements View.OnClickListener {
  final EditWordActivity activity;

  OpenPronounceListener(EditWordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, EnterPronounceActivity.class);
    intent.putExtra("EXTRA_PUT_ENTRY", activity.entry);
    activity.startActivity(intent);
  }
}
