/*
 * Click handler that copies the sound checkbox's state into GamePrefs.setSoundGameEnabled, using
 * the application context; onWordCorrect reads that preference before it plays the correct-answer
 * sound.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

class SoundToggleListener2 implements View.OnClickListener {
    final HomeFragment2 fragment;
    SoundToggleListener2(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.soundCheckBox.isChecked()) {
            GamePrefs.setSoundGameEnabled(fragment.getActivity().getApplicationContext(), true);
        } else {
            GamePrefs.setSoundGameEnabled(fragment.getActivity().getApplicationContext(), false);
        }
    }


}
