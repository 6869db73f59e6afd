/*
 * Calls the fragment's loadWords when run, so a reload can be posted to run later.
 */
package com.elvetra.english.vocabulary.fragment;

/**
 * Runnable that reloads the word list.
 */
class RefreshRunnable implements Runnable {

    final WordListFragment fragment;

    RefreshRunnable(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadWords();
    }
}
