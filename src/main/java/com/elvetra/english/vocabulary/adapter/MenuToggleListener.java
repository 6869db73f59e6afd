/*
 * Handles a tap on a row's menu icon, opening or closing the row menu based on the lesson's
 * enabled flag, which HomeAdapter uses to track whether the menu is open.
 */
package com.elvetra.english.vocabulary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvetra.english.vocabulary.data.TopicItem;

class MenuToggleListener implements View.OnClickListener {
    private final ImageView icon;
    private final LinearLayout layout;
    private final TopicItem lesson;
    final HomeAdapter owner;

    MenuToggleListener(HomeAdapter owner, TopicItem lesson, ImageView icon, LinearLayout layout) {
        this.owner = owner;
        this.lesson = lesson;
        this.icon = icon;
        this.layout = layout;
    }


    @Override
    public void onClick(View v) {
        // A false flag means the menu is closed, so this tap opens it; openMenu then sets the flag
        // true.
        if (!lesson.isEnabled()) {

            owner.openMenu(lesson, icon,
                    layout);

        } else {
            owner.closeMenu(lesson, icon,
                    layout);
        }

    }

}
