package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionNListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    ActionNListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openBeca2Game();
    }
}
