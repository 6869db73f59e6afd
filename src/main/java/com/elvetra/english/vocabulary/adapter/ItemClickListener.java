/*
 * Handles a tap on a home row. It opens the lesson screen directly when the position is below
 * AppHelper's threshold or the app is purchased. Otherwise it opens the lesson only if the
 * previous lesson has progress of at least 15, and shows the upgrade dialog if not.
 */
package com.elvetra.english.vocabulary.adapter;

import android.view.View;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.util.AppHelper;

class ItemClickListener implements View.OnClickListener {
    private final TopicItem lesson;
    private final int position;
    final HomeAdapter owner;


    ItemClickListener(HomeAdapter owner, int i, TopicItem lesson) {
        this.owner = owner;
        this.position = i;
        this.lesson = lesson;
    }

    @Override
    public void onClick(View arg0) {

        if (!AppHelper.isBelowThreshold(position, owner.context)
                && !PrefsStore.isPurchased(owner.context)) {

            // Needs a position of at least 1 because it reads the previous lesson.
            if (PrefsStore.getLevelProgress(owner.context,
                    owner.getLesson(position - 1).getId()) >= 15) {
                owner.openLesson(lesson.getId(), lesson.getName());
            } else {
                // The lock message gets the required progress of 15 and the name of the previous
                // lesson to fill its placeholders.
                String mess = owner.context.getResources().getString(
                        R.string.lock_item_home, 15,
                        owner.getLesson(position - 1).getName());
                owner.showUpgradeDialog(mess);
            }

        } else {
           owner. openLesson(lesson.getId(), lesson.getName());
        }
    }

}
