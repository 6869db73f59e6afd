/*
 * Applies the result of a clear-list request on the handler's thread. When the reply's error code
 * is 200, it empties the fragment's word list, refreshes the adapter and resets the scroll.
 */
package com.elvetra.english.vocabulary.fragment;

import android.os.Handler;
import android.os.Message;

import com.elvetra.libs.entry.WebserviceMess;

/**
 * Handles the result of a clear list operation, removing all items on success.
 */
class ClearListHandler implements Handler.Callback {

    final WordListFragment fragment;

    ClearListHandler(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            WebserviceMess message = (WebserviceMess) msg.obj;
            if (message.getErrorCode() == 200) {
                fragment.words.clear();
                fragment.wordAdapter.notifyDataSetChanged();
                fragment.resetScroll();
            }
            // Runs on success and failure alike, so the empty-state view always matches what the
            // list now holds.
            fragment.updateEmptyState();
        }
        return false;
    }
}
