package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionPListener implements View.OnClickListener {
    final HomeFragment2 activity;
    ActionPListener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openEchNgheTuVungGame();
    }
}
