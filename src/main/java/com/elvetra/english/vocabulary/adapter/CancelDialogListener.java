/*
 * Negative-button handler for the upgrade dialog that HomeAdapter.showUpgradeDialog builds; a
 * click only dismisses the dialog.
 */
package com.elvetra.english.vocabulary.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final HomeAdapter owner;

    CancelDialogListener(HomeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();

    }
}
