/*
 * Finishes the lesson screen when the attached view is clicked and does nothing else.
 */
package com.elvetra.english.vocabulary;

import android.view.View;

class LessonCloseListener implements View.OnClickListener {
    final LessonActivity activity;

    LessonCloseListener(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
