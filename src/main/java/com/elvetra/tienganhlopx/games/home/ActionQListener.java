package com.elvetra.tienganhlopx.games.home;

import android.view.View;

 class ActionQListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    ActionQListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openEchTuVung3Game();
    }
}
