package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionOListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    ActionOListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openEchTuVungGame();
    }
}
