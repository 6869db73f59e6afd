/*
 * Closes the dialog on any button press; the fragment passed in is stored, but the click handler
 * does not use it.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.DialogInterface;

/**
 * Dialog button listener that simply dismisses the dialog.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

    final WordListFragment fragment;

    CancelDialogListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
