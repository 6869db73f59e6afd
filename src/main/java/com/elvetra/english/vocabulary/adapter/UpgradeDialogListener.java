/*
 * Positive-button handler for the upgrade dialog; it dismisses the dialog and has the hosting
 * MainActivity build its API client.
 */
package com.elvetra.english.vocabulary.adapter;

import android.content.DialogInterface;

import com.elvetra.english.vocabulary.MainActivity;

class UpgradeDialogListener implements DialogInterface.OnClickListener {
    final HomeAdapter owner;

    UpgradeDialogListener(HomeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        // Requires the adapter's context to be a MainActivity, or the cast throws.
        arg0.dismiss();
        ((MainActivity) owner.context).buildApiClient();
    }
}
