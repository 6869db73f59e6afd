/*
 * Finishes the help screen when its attached view is clicked; nothing else is changed.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
  final HelpActivity activity;

  HelpCloseListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
