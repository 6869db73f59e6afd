/*
 * Runs when the music checkbox is tapped, after the box has toggled itself, so isChecked is the
 * new state. It saves that state to GamePrefs and then resumes, creates or pauses the fragment's
 * background player to match.
 */
package com.elvetra.tienganhlopx.games.home;

import android.view.View;

import com.elvetra.tienganhlopx.games.prefs.GamePrefs;

class MusicToggleListener implements View.OnClickListener {
	
	final HomeFragment2 fragment;

	MusicToggleListener(HomeFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.musicCheckBox.isChecked()) {
			GamePrefs.setBackgroundMusicEnabled(fragment.getActivity().getApplicationContext(), true);
			if (fragment.backgroundPlayer != null) {
				// onResume also refreshes every score text besides restarting the player.
				fragment.onResume();
			} else {
				fragment.startBackgroundMusic();
			}
		} else {
			GamePrefs.setBackgroundMusicEnabled(fragment.getActivity().getApplicationContext(), false);	
			if (fragment.backgroundPlayer != null) {
				fragment.onPause();
			}
		}
	}

}
