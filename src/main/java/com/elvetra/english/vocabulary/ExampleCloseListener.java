/*
 * Finishes the example screen when the attached view is clicked, with no other side effects.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class ExampleCloseListener implements View.OnClickListener {
  final ExampleActivity activity;

  ExampleCloseListener(ExampleActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
