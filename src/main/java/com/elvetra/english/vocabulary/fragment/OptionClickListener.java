package com.elvetra.english.vocabulary.fragment;

import android.view.View;

/**
 * Click listener that passes the clicked view to the fragment and then shows the delete-all dialog.
 */
class OptionClickListener implements View.OnClickListener {

    final WordListFragment fragment;

    OptionClickListener(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The animation is started before the delete-all dialog is shown.
        fragment.animateDeleteAll(v);
        fragment.showDeleteAllDialog();
    }
}
