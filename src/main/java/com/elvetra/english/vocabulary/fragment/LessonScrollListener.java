/*
 * Moves LessonDetailFragment's sticky header with the list on every scroll event, quick-return
 * style: it hides as content scrolls up and slides back as soon as the user scrolls down. It
 * derives a position y from the list's computed scroll and runs a three-state machine kept in the
 * fragment's scrollState and scrollOffset. The result is applied as the header's translationY,
 * never above 0.
 */
package com.elvetra.english.vocabulary.fragment;

import android.widget.AbsListView;

class LessonScrollListener implements AbsListView.OnScrollListener {
    final LessonDetailFragment fragment;

    LessonScrollListener(LessonDetailFragment _f) {
        fragment = _f;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reset so that a list without children or computed offsets is treated as scrolled to the
        // top.
        fragment.listScrollY = 0;

        if (fragment.listView != null && fragment.listView.getChildAt(0) != null) {
            if (fragment.listView.isScrollYComputed())
                fragment.listScrollY = fragment.listView.getComputedScrollY();
        }
        //this is where the effect start
        int y = fragment.placeholderView.getTop() - Math.min(fragment.listHeight - fragment.listView.getHeight(), fragment.listScrollY);
        int translation;
                /* now do state change based on direction of scrolling. */
        switch (fragment.scrollState) {
            // State 0: the header rides with the content. Once y drops below -headerHeight the
            // header is fully off screen, so the state switches to 1 and records y.
            case 0:
                if (y < -fragment.headerHeight) {
                    fragment.scrollState = 1;
                    fragment.scrollOffset = y;
                }
                translation = y;
                break;
            // State 1: the header is hidden. The offset follows y while scrolling further up, and
            // any rise of y (scrolling back down) enters state 2.
            case 1:
                if (y > fragment.scrollOffset) {
                    fragment.scrollState = 2;
                } else {
                    fragment.scrollOffset = y;
                }
                translation = y;
                break;
            // State 2: the header returns by how far y has risen past the offset; for example,
            // headerHeight 100, offset -600 and y -550 give -50, half shown. Once the header is
            // fully shown, the offset moves with y so the header stays pinned at 0.
            case 2:
                translation = y - fragment.scrollOffset - fragment.headerHeight;
                if (translation > 0) {
                    fragment.scrollOffset = y - fragment.headerHeight;
                    translation = 0;
                }

                // Back at the top, the header rides with the content again; scrolled a header
                // height past the offset, it counts as hidden again.
                if (y > 0) {
                    fragment.scrollState = 0;
                    translation = y;
                }
                if (translation < -fragment.headerHeight) {
                    fragment.scrollState = 1;
                    fragment.scrollOffset = y;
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
            if (translation != fragment.stickyView.getTranslationY())
                fragment.stickyView.setTranslationY(translation);
        }
    }
}
