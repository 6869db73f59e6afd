package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class PlaySound3Listener implements View.OnClickListener  {
    final HomeFragment2 activity;
    PlaySound3Listener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View paramVg) {
        DialogHelper.showTextMessage(activity.gameLockMessages[3], activity.getActivity());
    }
}
