/*
 * Closes the edit-word screen on click by finishing its activity; no other state is changed.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class CloseEditWordListener implements View.OnClickListener {
    final EditWordActivity activity;

    CloseEditWordListener(EditWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
