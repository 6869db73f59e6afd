/*
 * Closes the pronunciation entry screen on click without saving the typed pronunciation or
 * touching the entry.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class ClosePronounceListener implements View.OnClickListener {
    final EnterPronounceActivity activity;

    ClosePronounceListener(EnterPronounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
