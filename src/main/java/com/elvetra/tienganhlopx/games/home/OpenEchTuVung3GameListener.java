/*
 * Passes a tap on its view to HomeFragment2.openEchTuVung3Game. It keeps no state besides the
 * fragment.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

 class OpenEchTuVung3GameListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    OpenEchTuVung3GameListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openEchTuVung3Game();
    }
}
