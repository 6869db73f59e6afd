package com.elvetra.tienganhlopx.games.home;

import android.content.Intent;
import android.view.View;

import com.elvetra.tienganhlopx.games.echtuvung.ScreenLayout;
import com.elvetra.tienganhlopx.games.gameplay.EchTuVungGameActivity;

 class StartNextGameListener implements  View.OnClickListener {
    final HomeFragment2 activity;
    StartNextGameListener(HomeFragment2 activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.fontSize > 0) {
            ScreenLayout.setTextSize(activity.fontSize);
        }
        Intent intent = new Intent(activity.getActivity(), EchTuVungGameActivity.class);
        intent.putExtra("IS_GAME_NEW_FROG1", false);
        intent.putExtra("EXTRA_FILE_SOUND_NAME", activity.getActivity().getIntent().getStringExtra("EXTRA_FILE_SOUND_NAME"));
        intent.putExtra("EXTRA_FOLDER_SOUND_NAME", activity.getActivity().getIntent().getStringExtra("EXTRA_FOLDER_SOUND_NAME"));
        intent.putExtra("EXTRA_WORD_ENTRIES_DATA", activity.getActivity().getIntent().getByteArrayExtra("EXTRA_WORD_ENTRIES_DATA"));
        intent.putExtra("LANG_CODE", activity.getActivity().getIntent().getStringExtra("LANG_CODE"));
        activity.startActivity(intent);
    }
}
