package com.elvetra.tienganhlopx.games.home;

import android.view.View;

class ActionRListener implements View.OnClickListener {
    final HomeFragment2 activity;
    ActionRListener( HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.openThungHangGame();
    }
}
