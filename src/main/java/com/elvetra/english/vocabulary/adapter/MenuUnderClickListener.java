/*
 * Handles a tap on the strip under a slid-open row and always closes the menu, whatever its state.
 */
package com.elvetra.english.vocabulary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvetra.english.vocabulary.data.TopicItem;

class MenuUnderClickListener implements View.OnClickListener {
    private final ImageView icon;
    private final LinearLayout layout;
    private final TopicItem lesson;
    final HomeAdapter owner;

    MenuUnderClickListener(HomeAdapter owner, TopicItem lesson, ImageView icon, LinearLayout layout) {
        this.owner = owner;
        this.lesson = lesson;
        this.icon = icon;
        this.layout = layout;
    }


    @Override
    public void onClick(View arg0) {
        // Called even when the menu is already closed; the slide animation then still starts from
        // -slideDistance.
        owner.closeMenu(lesson, icon, layout);
    }

}
