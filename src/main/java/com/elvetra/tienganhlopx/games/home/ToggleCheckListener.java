/*
 * Flips background music on a click: it reads the checkbox and sets the opposite state, both in
 * GamePrefs and on the checkbox. Turning music on resumes an existing player through the
 * fragment's onResume or starts one with startBackgroundMusic; turning it off pauses only when a
 * player exists.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

class ToggleCheckListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    ToggleCheckListener(HomeFragment2 fragment){
        this.fragment =fragment;
    }
    @Override
    public void onClick(View v) {
        if (!fragment.musicCheckBox.isChecked()) {
            GamePrefs.setBackgroundMusicEnabled(fragment.getActivity().getApplicationContext(), true);
            fragment.musicCheckBox.setChecked(true);
            if (fragment.backgroundPlayer != null){
                fragment.onResume();
            }
            else{
                fragment.startBackgroundMusic();
            }
        } else {
            GamePrefs.setBackgroundMusicEnabled(fragment.getActivity().getApplicationContext(), false);
            fragment.musicCheckBox.setChecked(false);
            if (fragment.backgroundPlayer != null) fragment.onPause();
        }
    }


}
