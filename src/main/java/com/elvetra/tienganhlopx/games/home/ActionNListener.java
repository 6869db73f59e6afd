package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionNListener implements View.OnClickListener {
    final HomeFragment2 activity;
    ActionNListener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openBeca2Game();
    }
}
