package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionRListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    ActionRListener( HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openThungHangGame();
    }
}
