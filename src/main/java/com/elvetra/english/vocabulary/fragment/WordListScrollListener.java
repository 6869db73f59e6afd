/*
 * Applies the same quick-return header effect as LessonScrollListener to WordListFragment, but
 * only when listType is 1, or 2 while MainActivity.currentPage is 1. Here fragment.lastPosition
 * holds the computed scroll, and scrollOffset takes the place of the list height. scrollY is the
 * header-height threshold, pendingCount is the state (0, 1 or 2), and pendingFlag is the offset
 * recorded at the last state change. Each applied translation is also written to the debug log.
 */
package com.elvetra.english.vocabulary.fragment;

import android.util.Log;
import android.widget.AbsListView;

import com.elvetra.english.vocabulary.MainActivity;

class WordListScrollListener implements AbsListView.OnScrollListener {
    final WordListFragment fragment;

    WordListScrollListener(WordListFragment _f) {
        fragment = _f;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For other list types, or for type 2 on another page, the scroll is ignored and the
        // header keeps its last translation.
        if (fragment.listType == 1
                || (fragment.listType == 2 && MainActivity.currentPage == 1)) {
            // Reset first, so the value is 0 whenever isScrollYComputed() is false.
            fragment.lastPosition = 0;

            if (fragment.listView.isScrollYComputed()) {
                fragment.lastPosition = fragment.listView.getComputedScrollY();
            }

            //this is where the effect start
            int y = fragment.placeholderView.getTop() - Math.min(fragment.scrollOffset - fragment.listView.getHeight(), fragment.lastPosition);
            int translation;
                /* now do state change based on direction of scrolling. */
            switch (fragment.pendingCount) {
                case 0:
                    if (y < -fragment.scrollY) {
                        fragment.pendingCount = 1;
                        fragment.pendingFlag = y;
                    }
                    translation = y;
                    break;
                case 1:
                    if (y > fragment.pendingFlag) {
                        fragment.pendingCount = 2;
                    } else {
                        fragment.pendingFlag = y;
                    }
                    translation = y;
                    break;
                // State 2 brings the header back as y rises; for example, scrollY 100, pendingFlag
                // -600 and y -550 give a translation of -50, and a positive result pins the header
                // at 0 by moving pendingFlag.
                case 2:
                    translation = y - fragment.pendingFlag - fragment.scrollY;
                    if (translation > 0) {
                        fragment.pendingFlag = y - fragment.scrollY;
                        translation = 0;
                    }

                    if (y > 0) {
                        fragment.pendingCount = 0;
                        translation = y;
                    }
                    if (translation < -fragment.scrollY) {
                        fragment.pendingCount = 1;
                        fragment.pendingFlag = y;
                    }
                    break;
                default:
                    translation = 0;
                    break;
            }
            // never move the sticky view below its resting position
            if (translation > 0) {
                translation = 0;
            }

            // leave the sticky view alone while both offsets are far above the top
            if (!(translation < -100 && fragment.stickyView.getTranslationY() < -100)) {
                if (translation != fragment.stickyView.getTranslationY()) {
                    Log.d("debug", "WordListFragment translationY = " + translation);
                    fragment.stickyView.setTranslationY(translation);
                }
            }
        }
    }
}
