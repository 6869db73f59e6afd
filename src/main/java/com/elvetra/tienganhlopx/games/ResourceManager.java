/*
 * OK-button listener for the unsupported-game dialog; it dismisses the dialog and then finishes
 * GameHomeActivity.
 */
package com.elvetra.tienganhlopx.games;

import android.content.DialogInterface;

class ResourceManager implements DialogInterface.OnClickListener {
    final GameHomeActivity activity;

    ResourceManager(GameHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
