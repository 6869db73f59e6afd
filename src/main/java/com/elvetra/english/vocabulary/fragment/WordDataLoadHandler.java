/*
 * Applies a fetched word list to the fragment. It stores the list, creates or updates the adapter,
 * builds the list view on the first pass and only refreshes it afterwards, then hides the progress
 * bar and updates the empty state. On the first load, favourite flags are synced through the
 * database helper. Outside list type 2, the header title then shows the average completion
 * percentage.
 */
package com.elvetra.english.vocabulary.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.adapter.WordListAdapter;
import com.elvetra.english.vocabulary.database.VocabularyDbHelper;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.util.AppHelper;
import com.elvetra.libs.entry.WebserviceMess;

import java.util.ArrayList;

/**
 * Handles word data fetch results, updates the list adapter,
 * passes the data to the database helper on first load, and calculates overall progress.
 */
class WordDataLoadHandler implements Handler.Callback {

    final WordListFragment fragment;

    WordDataLoadHandler(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            WebserviceMess webserviceMess = (WebserviceMess) msg.obj;
            @SuppressWarnings("unchecked")
            ArrayList<WordDetail> wordDetails = (ArrayList<WordDetail>) webserviceMess.getData();
            // A null word list means no earlier load, so the favourite-flag sync runs only before
            // the first list is stored.
            if (fragment.words == null) {
                VocabularyDbHelper databaseHelper = new VocabularyDbHelper(fragment.getActivity());
                databaseHelper.syncFavoriteFlags(wordDetails);
                databaseHelper.closeDatabase();
            }
            fragment.words = wordDetails;
            if (fragment.wordAdapter == null) {
                // For list type 2, the global item count is set to the list size and the adapter
                // receives true as its last argument.
                if (fragment.listType == 2) {
                    AppHelper.maxItems = fragment.words.size();
                    fragment.wordAdapter = new WordListAdapter(fragment.getActivity(), fragment.words, fragment.classId, true);
                } else {
                    fragment.wordAdapter = new WordListAdapter(fragment.getActivity(), fragment.words, fragment.classId, false);
                }
                fragment.wordAdapter.setSpeakCallback(fragment);
            } else {
                fragment.wordAdapter.setWords(fragment.words);
            }
            //load list
            if (!fragment.deleting) {
                // While deleting is false, setupList runs and the flag is then set, so later loads
                // only call notifyDataSetChanged.
                fragment.setupList();
                fragment.deleting = true;
            } else {
                fragment.wordAdapter.notifyDataSetChanged();
            }
            if (fragment.progressBar != null) {
                fragment.progressBar.setVisibility(View.GONE);
            }
            fragment.updateEmptyState();
            if (fragment.listType != 2 && fragment.words != null && fragment.words.size() > 0) {
                int numberTest = 0;
                for (int i = 0; i < fragment.words.size(); i++) {
                    numberTest += fragment.words.get(i).getCompletePercent();
                }
                // Integer division truncates the average. For example, percents 50, 75 and 100 sum
                // to 225, giving 75, while 33 and 34 give 67 / 2 = 33.
                numberTest = numberTest / fragment.words.size();
                TextView tvTitleHeader = (TextView) fragment.getActivity().findViewById(R.id.tv_title_header);
                tvTitleHeader.setText(fragment.title + "  -  " + numberTest + "%");
            }
        }
        return false;
    }
}
