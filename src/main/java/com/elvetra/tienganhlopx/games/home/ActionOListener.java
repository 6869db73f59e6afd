package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionOListener implements View.OnClickListener {
    final HomeFragment2 activity;
    ActionOListener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openEchTuVungGame();
    }
}
