/*
 * Receives the lesson word fetch that HomeAdapter.loadLesson starts, on the thread that created
 * the handler. If the result is a non-empty list, it records the lesson id with ReportReceiver and
 * opens either the game home or the speaking screen, depending on openGame.
 */
package com.elvetra.english.vocabulary.adapter;

import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.receiver.ReportReceiver;
import com.elvetra.libs.entry.WebserviceMess;

import java.util.ArrayList;

class WebserviceResultCallback implements Handler.Callback {
    private final boolean openGame;
    private final TopicItem lesson;
    final HomeAdapter owner;

    WebserviceResultCallback(HomeAdapter owner, TopicItem lesson, boolean openGame) {
        this.owner = owner;
        this.lesson = lesson;
        this.openGame = openGame;
    }

    @Override
    public boolean handleMessage(Message msg) {
        WebserviceMess mess = (WebserviceMess) msg.obj;
        // A null message or null data ends silently, with no error dialog.
        if (null != mess && null != mess.getData()) {
            ArrayList resultArray = (ArrayList) mess.getData();
            // An empty list also ends silently; only non-empty results open a screen.
            if (resultArray.size() != 0) {

                // The level is recorded before the next screen starts.
                ReportReceiver.setLevel(lesson.getId());
                if (openGame) {
                    owner.startGameHome(lesson, resultArray);
                } else {
                    owner.openSpeakingLesson(lesson.getName(), resultArray);
                }

            }

        }
        // Returns false on every path, so the Handler's own handleMessage still runs.
        return false;
    }
}
