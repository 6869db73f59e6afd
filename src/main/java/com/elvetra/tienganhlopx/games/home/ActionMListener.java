package com.elvetra.tienganhlopx.games.home;

import android.view.View;

 class ActionMListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    ActionMListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openBecaGame();
    }
}
