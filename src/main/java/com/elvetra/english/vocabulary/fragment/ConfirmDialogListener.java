package com.elvetra.english.vocabulary.fragment;

import android.content.DialogInterface;

/**
 * Dialog button listener that dismisses the dialog and sends the fragment's request with code 8.
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final WordListFragment fragment;

    ConfirmDialogListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whichever button was pressed, the dialog is dismissed first and then request 8 is sent.
        dialog.dismiss();
        fragment.sendRequest(8);
    }
}
