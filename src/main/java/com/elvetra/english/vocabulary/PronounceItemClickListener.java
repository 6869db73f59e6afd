package com.elvetra.english.vocabulary;

import android.view.View;
import android.widget.AdapterView;

import com.elvetra.english.vocabular.R;

class PronounceItemClickListener implements AdapterView.OnItemClickListener {
    final EnterPronounceActivity activity;

    PronounceItemClickListener(EnterPronounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position indexes both keySounds and keyNames, so the two arrays must
        // stay aligned and cover every list item.
        activity.playAssetSound("mp3/" + activity.keySounds[position]);

        activity.pronunciation += activity.keyNames[position];
        // The title colour replaces the grey placeholder styling once text exists.
        activity.wordView.setText(activity.pronunciation);
        activity.wordView.setTextColor(activity.getResources().getColor(R.color.text_title_color));
    }
}
