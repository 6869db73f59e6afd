/*
 * Receives the message NotifyRunnable posts and, if the fragment is still attached, starts the
 * download of the zip for its lesson class, using the fragment's URL and file-name mappings.
 */
package com.elvetra.english.vocabulary.fragment;

import android.os.Handler;
import android.os.Message;

class LessonDownloadHandler implements Handler.Callback {
    final LessonDetailFragment fragment;

    LessonDownloadHandler(LessonDetailFragment _f) {
        fragment = _f;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            String url = fragment.getDownloadUrl(fragment.lessonClass);
            String filename = fragment.getZipFileName(fragment.lessonClass);
            fragment.startDownload(url, filename);
        }

        return false;
    }
}
