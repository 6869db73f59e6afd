package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class PlaySound4Listener implements View.OnClickListener  {
    final HomeFragment2 activity;
    PlaySound4Listener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View paramVg) {
        DialogHelper.showTextMessage(activity.gameLockMessages[4], activity.getActivity());
    }
}
