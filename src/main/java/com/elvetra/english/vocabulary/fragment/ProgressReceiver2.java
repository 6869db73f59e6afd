/*
 * Reloads the fragment's words when a broadcast carries the extra "mess" equal to "progress",
 * provided the fragment is attached and its list type is not 2.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that reloads words when a progress update broadcast is received.
 */
class ProgressReceiver2 extends BroadcastReceiver {

    final WordListFragment fragment;

    ProgressReceiver2(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            // List type 2 is never reloaded by this receiver; a null intent or a missing extra is
            // ignored.
            if (intent != null && fragment.listType != 2) {
                String messName = intent.getStringExtra("mess");
                if (messName != null) {
                    if (messName.equals("progress")) {
                        fragment.loadWords();
                    }
                }
            }
        }
    }
}
