/*
 * Forwards a click on the row's background to the list's item listener, together with the current
 * entry and its id.
 */
package com.elvetra.english.vocabulary.listener;

import android.view.View;

class LessonClickListener implements View.OnClickListener {
    private final LessonItemView owner;

    LessonClickListener(LessonItemView _this) {
        owner = _this;
    }

    @Override
    public void onClick(View v) {
        // The position argument is fixed at 0, so receivers must tell lessons apart by the id or
        // the entry.
        owner.listener.onItemClick(v, 0, owner.entry.getId(), owner.entry);

    }
}
