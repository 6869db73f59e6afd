/*
 * Click handler that plays WordListFragment's delete-finish animation and then, only if a word
 * adapter exists, hides the delete bar and refreshes the list.
 */
package com.elvetra.english.vocabulary.fragment;

import android.view.View;

class WordListClickListener implements View.OnClickListener {
    final WordListFragment fragment;

    WordListClickListener(WordListFragment _f) {
        fragment = _f;
    }

    @Override
    public void onClick(View v) {
        fragment.animateDeleteFinish(v);

        if(fragment.wordAdapter != null){
            fragment.hideDeleteBar();
            fragment.wordAdapter.notifyDataSetChanged();
        }
    }
}
