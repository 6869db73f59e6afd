/*
 * Passes a tap on its view to HomeFragment2.openBecaGame. It keeps no state besides the fragment.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

 class OpenBecaGameListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    OpenBecaGameListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openBecaGame();
    }
}
