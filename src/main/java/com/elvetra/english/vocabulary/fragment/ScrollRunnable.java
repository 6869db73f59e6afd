package com.elvetra.english.vocabulary.fragment;

/**
 * Runnable that smooth-scrolls the list to the item with the stored id.
 */
class ScrollRunnable implements Runnable {

    final WordListFragment fragment;

    ScrollRunnable(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A negative alarmItemId means there is no target, so no scroll happens.
        if (fragment.alarmItemId >= 0) {
            int pos = fragment.wordAdapter.indexOfId(fragment.alarmItemId);
            fragment.listView.smoothScrollToPosition(pos + 1);
        }
    }
}
