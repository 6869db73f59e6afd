/*
 * Opens the chat screen from the lesson screen on click, using an intent that carries no extras.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.view.View;

import com.elvetra.libs.chat.MainChatActivity;

class OpenChatListener implements View.OnClickListener {
  final LessonActivity activity;

  OpenChatListener(LessonActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, MainChatActivity.class);
    activity.startActivity(intent);
  }
}
