package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class PlaySound3Listener implements View.OnClickListener  {
    final HomeFragment2 fragment;
    PlaySound3Listener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View paramVg) {
        DialogHelper.showTextMessage(fragment.gameLockMessages[3], fragment.getActivity());
    }
}
