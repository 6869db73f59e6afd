/*
 * Shows the header popup menu anchored to the lesson screen's menu button and routes item clicks
 * to LessonPopupMenuListener, which receives this listener rather than the activity.
 */
package com.elvetra.english.vocabulary;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.elvetra.english.vocabular.R;

class LessonMenuListener implements View.OnClickListener {
  final LessonActivity activity;

  LessonMenuListener(LessonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PopupMenu popup = new PopupMenu(activity, activity.menuButton);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.menu_header, popup.getMenu());

    popup.setOnMenuItemClickListener(new LessonPopupMenuListener(this));
    popup.show();
  }
}
