package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

class ToggleCheckListener implements View.OnClickListener {
    final HomeFragment2 activity;
    ToggleCheckListener(HomeFragment2 activity){
        this.activity =activity;
    }
    @Override
    public void onClick(View v) {
        if (!activity.musicCheckBox.isChecked()) {
            GamePrefs.setBackgroundMusicEnabled(activity.getActivity().getApplicationContext(), true);
            activity.musicCheckBox.setChecked(true);
            if (activity.backgroundPlayer != null){
                activity.onResume();
            }
            else{
                activity.startBackgroundMusic();
            }
        } else {
            GamePrefs.setBackgroundMusicEnabled(activity.getActivity().getApplicationContext(), false);
            activity.musicCheckBox.setChecked(false);
            if (activity.backgroundPlayer != null) activity.onPause();
        }
    }


}
