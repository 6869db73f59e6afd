package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

class SoundToggleListener2 implements View.OnClickListener {
    final HomeFragment2 activity;
    SoundToggleListener2(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.soundCheckBox.isChecked()) {
            GamePrefs.setSoundGameEnabled(activity.getActivity().getApplicationContext(), true);
        } else {
            GamePrefs.setSoundGameEnabled(activity.getActivity().getApplicationContext(), false);
        }
    }


}
