package com.elvetra.tienganhlopx.games.home;

import android.view.View;

 class ActionMListener implements View.OnClickListener {
    final HomeFragment2 activity;
    ActionMListener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openBecaGame();
    }
}
