package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionPListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    ActionPListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openEchNgheTuVungGame();
    }
}
