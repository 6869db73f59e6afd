/*
 * Positive button of the reminder dialog. It dismisses the dialog, sends the add-all request with
 * the current entry's id, then slides the menu closed.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.DialogInterface;

class RemindAllOkListener implements DialogInterface.OnClickListener {
    final private LessonItemView owner;

    RemindAllOkListener(LessonItemView _this) {
        owner = _this;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.addAllToReminder(owner.entry.getId());
        owner.closeMenu();
    }

}
