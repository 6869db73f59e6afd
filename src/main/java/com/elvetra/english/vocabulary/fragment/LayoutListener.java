/*
 * Global-layout callback that records the measurements LessonDetailFragment's scroll effect needs
 * once views are laid out: the sticky header's height, the list's item offsets and the list's
 * total height.
 */
package com.elvetra.english.vocabulary.fragment;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LessonDetailFragment fragment;

    LayoutListener(LessonDetailFragment _f) {
        fragment = _f;
    }

    @Override
    public void onGlobalLayout() {
        // Only the first nonzero height is kept; a 0 reading before measurement is retried on the
        // next layout pass.
        if (fragment.headerHeight == 0) {
            fragment.headerHeight = fragment.stickyView.getHeight();
        }

        // computeItemOffsets() runs on every layout until isScrollYComputed() reports true.
        if (!fragment.listView.isScrollYComputed()) {
            fragment.listView.computeItemOffsets();
        }

        if (fragment.listHeight == 0)
            fragment.listHeight = fragment.listView.getListHeight();
    }
}
