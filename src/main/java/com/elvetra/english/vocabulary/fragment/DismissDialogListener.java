/*
 * Button handler that dismisses the dialog it is attached to, whatever button id is pressed, and
 * does nothing else.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final LessonDetailFragment fragment;

    DismissDialogListener(LessonDetailFragment _f) {
        fragment = _f;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
