package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class PlaySound5Listener implements View.OnClickListener {
    final HomeFragment2 activity;
    PlaySound5Listener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View paramVg) {
        DialogHelper.showTextMessage(activity.gameLockMessages[5], activity.getActivity());
    }
}
