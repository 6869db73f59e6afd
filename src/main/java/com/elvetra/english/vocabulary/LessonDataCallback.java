/*
 * Handles the lesson word-list reply delivered through a Handler. If the screen is still open and
 * the reply holds a non-empty list, it records the class as the report level and opens speaking
 * practice with those words.
 */
package com.elvetra.english.vocabulary;

import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabulary.receiver.ReportReceiver;
import com.elvetra.libs.entry.WebserviceMess;

import java.util.ArrayList;

class LessonDataCallback implements Handler.Callback {
    final LessonActivity activity;

    LessonDataCallback(LessonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (activity.isFinishing()) {
            return false;
        }

        WebserviceMess mess = (WebserviceMess) msg.obj;
        if (mess == null || mess.getData() == null) {
            return false;
        }

        ArrayList wordEntries = (ArrayList) mess.getData();
        if (wordEntries.size() == 0) {
            return false;
        }
        ReportReceiver.setLevel(activity.classId);
        activity.openSpeaking(wordEntries);
        // Every path returns false, so the Handler's own handleMessage still runs afterwards.
        return false;
    }
}
