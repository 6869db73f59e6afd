package com.elvetra.english.vocabulary.fragment;

import android.content.DialogInterface;

import com.elvetra.english.vocabulary.util.AppHelper;

/**
 * Dialog button listener that hides the delete bar, dismisses the dialog,
 * requests deletion and resets the item count.
 */
class ResetConfirmListener implements DialogInterface.OnClickListener {

    final WordListFragment fragment;

    ResetConfirmListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.hideDeleteBar();
        dialog.dismiss();
        fragment.requestDeleteAll();
        // The item count is reset as soon as deletion is requested, whatever the request's
        // outcome.
        AppHelper.maxItems = 0;
    }
}
