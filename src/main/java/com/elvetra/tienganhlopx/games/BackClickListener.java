/*
 * Closes the given games home screen by calling its finish() when the view is clicked.
 */
package com.elvetra.tienganhlopx.games;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final GameHomeActivity activity;

    BackClickListener(GameHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
