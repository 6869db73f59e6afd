package com.elvetra.tienganhlopx.games.home;

import android.view.View;

 class ActionQListener implements View.OnClickListener {
    final HomeFragment2 activity;
    ActionQListener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openEchTuVung3Game();
    }
}
