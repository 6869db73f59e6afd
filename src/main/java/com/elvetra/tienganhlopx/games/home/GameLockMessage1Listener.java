/*
 * On a tap, shows HomeFragment2's gameLockMessages[1] in a text dialog on the fragment's current
 * activity.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.DialogHelper;

class GameLockMessage1Listener implements View.OnClickListener  {
    final HomeFragment2 fragment;
    GameLockMessage1Listener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.showTextMessage(fragment.gameLockMessages[1], fragment.getActivity());
    }
}
