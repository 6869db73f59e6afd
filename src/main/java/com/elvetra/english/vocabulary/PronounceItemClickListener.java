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
        // The position indexes both pronounceFiles and pronounceSymbols, so the two arrays must
        // stay aligned and cover every list item.
        activity.playSound("mp3/" + activity.pronounceFiles[position]);

        activity.typedText += activity.pronounceSymbols[position];
        // The title colour replaces the grey placeholder styling once text exists.
        activity.wordView.setText(activity.typedText);
        activity.wordView.setTextColor(activity.getResources().getColor(R.color.text_title_color));
    }
}
