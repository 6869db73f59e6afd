/*
 * On a tap, shows HomeFragment2's gameLockMessages[5] in a text dialog on the fragment's current
 * activity.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class GameLockMessage5Listener implements View.OnClickListener {
    final HomeFragment2 fragment;
    GameLockMessage5Listener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.showTextMessage(fragment.gameLockMessages[5], fragment.getActivity());
    }
}
