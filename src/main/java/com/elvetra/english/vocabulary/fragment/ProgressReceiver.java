/*
 * Handles "my-event" broadcasts for LessonDetailFragment. When the "mess" extra is "progress" and
 * the fragment is attached and has an adapter, it reloads the words and rewrites the header title
 * with the stored level progress.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.prefs.PrefsStore;

class ProgressReceiver extends BroadcastReceiver {
    final LessonDetailFragment fragment;

    ProgressReceiver(LessonDetailFragment _f) {
        fragment = _f;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (fragment.isAdded() && fragment.getActivity() != null && intent != null) {
            String message = intent.getStringExtra("mess");
            if (message != null && message.equals("progress")) {
                // Without an adapter the first load is still pending, so nothing is reloaded. For
                // example, title "Unit 1" and progress 40 give "Unit 1  -  40%".
                if (fragment.adapter != null) {
                    fragment.loadWords();
                    TextView tv = (TextView) (fragment.getActivity().findViewById(R.id.tv_title_header));
                    tv.setText(fragment.title + "  -  " + PrefsStore.getLevelProgress(fragment.getActivity(), fragment.lessonClass) + "%");
                }
            }
        }
    }
}
