/*
 * Closes the dialog whatever button index is passed, without touching the fragment it holds, so no
 * list or request state changes.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.DialogInterface;

/**
 * Dialog button listener that only dismisses the dialog.
 */
class DismissListener implements DialogInterface.OnClickListener {

    final WordListFragment fragment;

    DismissListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
