/*
 * Starts EchTuVungGameActivity in its non-new mode, forwarding the sound file name, sound folder,
 * serialized word entries and language code unchanged from the hosting activity's own intent,
 * under the keys the game reads in onCreate. A positive fragment.fontSize is applied first through
 * ScreenLayout.setTextSize; zero or a negative value leaves the size alone.
 */
package com.elvetra.tienganhlopx.games.home;

import android.content.Intent;
import android.view.View;

import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.gameplay.EchTuVungGameActivity;

 class StartNextGameListener implements  View.OnClickListener {
    final HomeFragment2 fragment;
    StartNextGameListener(HomeFragment2 fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (fragment.fontSize > 0) {
            ScreenLayout.setTextSize(fragment.fontSize);
        }
        Intent intent = new Intent(fragment.getActivity(), EchTuVungGameActivity.class);
        // false makes the game build QuitController and start each entry's audio from updateGame.
        intent.putExtra("IS_GAME_NEW_FROG1", false);
        intent.putExtra("EXTRA_FILE_SOUND_NAME", fragment.getActivity().getIntent().getStringExtra("EXTRA_FILE_SOUND_NAME"));
        intent.putExtra("EXTRA_FOLDER_SOUND_NAME", fragment.getActivity().getIntent().getStringExtra("EXTRA_FOLDER_SOUND_NAME"));
        intent.putExtra("EXTRA_WORD_ENTRIES_DATA", fragment.getActivity().getIntent().getByteArrayExtra("EXTRA_WORD_ENTRIES_DATA"));
        intent.putExtra("LANG_CODE", fragment.getActivity().getIntent().getStringExtra("LANG_CODE"));
        fragment.startActivity(intent);
    }
}
