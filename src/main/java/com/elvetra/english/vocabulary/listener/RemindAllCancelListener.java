/*
 * Negative button of the reminder dialog. It only dismisses the dialog, so nothing is sent and the
 * menu stays as it is.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.DialogInterface;

class RemindAllCancelListener implements DialogInterface.OnClickListener {
    final private LessonItemView owner;

    RemindAllCancelListener(LessonItemView _this) {
        owner = _this;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
