/*
 * On a tap, shows HomeFragment2's gameLockMessages[4] in a text dialog on the fragment's current
 * activity.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class GameLockMessage4Listener implements View.OnClickListener  {
    final HomeFragment2 fragment;
    GameLockMessage4Listener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.showTextMessage(fragment.gameLockMessages[4], fragment.getActivity());
    }
}
