package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class PlaySound1Listener implements View.OnClickListener  {
    final HomeFragment2 fragment;
    PlaySound1Listener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View paramVg) {
        DialogHelper.showTextMessage(fragment.gameLockMessages[1], fragment.getActivity());
    }
}
