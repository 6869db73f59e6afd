/*
 * Posts an empty message to the fragment's downloadHandler, moving the download start onto that
 * handler's thread.
 */
package com.elvetra.english.vocabulary.fragment;

class NotifyRunnable implements Runnable {
    final LessonDetailFragment fragment;

    NotifyRunnable(LessonDetailFragment _f) {
        fragment = _f;
    }

    @Override
    public void run() {
        fragment.downloadHandler.sendEmptyMessage(0);
    }
}
