/*
 * Main-thread callback for the word-list reply of the task started by loadWords(). It takes the
 * entry list out of the message, installs or refreshes the fragment's adapter, rebinds the list
 * view and hides the progress indicator.
 */
package com.elvetra.english.vocabulary.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvetra.english.vocabulary.adapter.EntryAdapter;
import com.elvetra.libs.entry.WebserviceMess;

import java.util.ArrayList;

class LessonDataHandler implements Handler.Callback {
    final LessonDetailFragment fragment;

    LessonDataHandler(LessonDetailFragment _f) {
        fragment = _f;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Does nothing unless isAdded() is true and getActivity() is non-null, so a late reply is dropped.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            WebserviceMess mess = (WebserviceMess) msg.obj;
            ArrayList entries = (ArrayList) mess.getData();
            // The first reply builds the adapter from the activity, callbacks and lesson class;
            // later replies, such as reloads after a progress broadcast, only swap the entries so
            // the same adapter stays bound.
            if (fragment.adapter == null) {
                fragment.adapter = new EntryAdapter(fragment.getActivity(), entries, fragment.callbacks, fragment.lessonClass);
            } else {
                fragment.adapter.setEntries(entries);
            }

            fragment.updateListView();

            if (fragment.progressView != null)
                fragment.progressView.setVisibility(View.GONE);
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing for
        // a plain Handler.
        return false;
    }
}
