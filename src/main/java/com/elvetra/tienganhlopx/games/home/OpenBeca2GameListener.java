/*
 * Passes a tap on its view to HomeFragment2.openBeca2Game. It keeps no state besides the fragment.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class OpenBeca2GameListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    OpenBeca2GameListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openBeca2Game();
    }
}
