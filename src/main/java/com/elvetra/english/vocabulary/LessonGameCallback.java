/*
 * Handles the lesson word-list reply by starting the game home screen. After the same finishing,
 * null and empty checks as the data callback, it shuffles the words and records the class as the
 * report level. It then passes the title and the serialized word list as extras.
 */
package com.elvetra.english.vocabulary;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabulary.receiver.ReportReceiver;
import com.elvetra.libs.dialog.ShuffleUtils;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.tienganhlopx.games.GameHomeActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;

class LessonGameCallback implements Handler.Callback {
    final LessonActivity activity;

    LessonGameCallback(LessonActivity activity) {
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
        // The list is shuffled in place before serialization, so the game receives the words in a
        // fresh random order each time.
        ShuffleUtils.shuffleList(wordEntries, 300);
        ReportReceiver.setLevel(activity.classId);

        Intent intent = new Intent(activity, GameHomeActivity.class);
        intent.putExtra("name", activity.title);
        intent.putExtra("WORD_ENTRIES_DATA", AppUtils.serialize(wordEntries));
        intent.putExtra("ad_full", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        intent.putExtra("font_size", 30);
        activity.startActivity(intent);
        return false;
    }
}
