/*
 * Marks every loaded word after a web-service reply. A message id of 7 sets each word's selected
 * flag, any other id sets its played flag, and the adapter is notified so the list redraws.
 */
package com.elvetra.english.vocabulary.fragment;

import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.libs.entry.WebserviceMess;

/**
 * Flags every word according to the message id (7 or any other) and refreshes the list.
 */
class MessageStatusHandler implements Handler.Callback {

    final WordListFragment fragment;

    MessageStatusHandler(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A detached fragment is ignored, so the adapter is not touched without an activity.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            WebserviceMess webserviceMess = (WebserviceMess) msg.obj;
            for (WordDetail wordDetail : fragment.words) {
                if (webserviceMess.getMessId() == 7) {
                    wordDetail.setSelected(true);
                } else {
                    wordDetail.setPlayed(true);
                }
                fragment.wordAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }
}
