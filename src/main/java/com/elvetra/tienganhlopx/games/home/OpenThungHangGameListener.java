/*
 * Passes a tap on its view to HomeFragment2.openThungHangGame. It keeps no state besides the
 * fragment.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class OpenThungHangGameListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    OpenThungHangGameListener( HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openThungHangGame();
    }
}
