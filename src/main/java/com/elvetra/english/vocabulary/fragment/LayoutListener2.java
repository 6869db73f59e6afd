/*
 * On each global layout pass, records the sticky view height, the item offsets and the list height
 * for the word list. It does this only for list type 1, or for type 2 while the main activity's
 * current page is 1.
 */
package com.elvetra.english.vocabulary.fragment;

import android.util.Log;
import android.view.ViewTreeObserver;

import com.elvetra.english.vocabulary.MainActivity;

/**
 * Global layout listener that captures the sticky view height and list height
 * after the fragment layout is complete.
 */
class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {

    final WordListFragment fragment;

    LayoutListener2(WordListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (fragment.listType == 1
                || (fragment.listType == 2 && MainActivity.currentPage == 1)) {
            Log.d("devlog", "WordListFragment onGlobalLayout ");
            // The zero checks mean each value is captured on the first layout where it is still
            // unset, and later passes keep it.
            if (fragment.scrollY == 0) {
                fragment.scrollY = fragment.stickyView.getHeight();
            }
            if (!fragment.listView.isScrollYComputed()) {
                fragment.listView.computeItemOffsets();
            }
            if (fragment.scrollOffset == 0) {
                fragment.scrollOffset = fragment.listView.getListHeight();
            }
        }
    }
}
