/*
 * Receives the result of the word load that LessonItemView.getData starts and decides which screen
 * opens next. It keeps the loaded list on the owner and passes the owner's class number to
 * ReportReceiver. Then it either builds the game screen's intent or hands over to startSpeaking,
 * depending on the flag fixed when setupHandler created this callback.
 */
package com.elvetra.english.vocabulary.listener;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.receiver.ReportReceiver;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.tienganhlopx.games.GameHomeActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;

class EntriesLoadedCallback implements Handler.Callback {
    private final boolean startGame;
    final LessonItemView owner;

    EntriesLoadedCallback(LessonItemView _this, boolean isGame) {
        owner = _this;

        startGame = isGame;
    }

    @Override
    public boolean handleMessage(Message msg) {
        WebserviceMess entity = (WebserviceMess) msg.obj;
            // A later load's data is ignored while the owner still holds a list; setEntry clears
            // the list for a new entry.
            if (owner.wordEntries == null) {
                owner.wordEntries = (ArrayList) entity.getData();
            }
        ReportReceiver.setLevel(owner.cls);
        if (startGame) {
            Intent intent = new Intent(owner.getContext(), GameHomeActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("name", owner.entry.getName());
            intent.putExtra("id", owner.entry.getId());
            intent.putExtra("WORD_ENTRIES_DATA", AppUtils.serialize(owner.wordEntries));
            intent.putExtra("ad_full", "ca-app-pub-0000000000000000/0000000000");
            intent.putExtra("font_size", 30);
            // Six on/off flags in the same order as the lock messages: the first five are on and
            // the sixth starts off.
            int[] selectedGame = new int[] {1, 1, 1, 1, 1, 0};
            String[] arrTopic = owner.getResources().getStringArray(R.array.topic);
            String[] arrId = owner.getResources().getStringArray(R.array.topic_id);
            ArrayList<TopicItem> topics = new ArrayList<TopicItem>();
            // topic and topic_id are parallel arrays. topic_id needs at least as many entries as
            // topic, each one a decimal integer, or the loop throws.
            for (int i = 0; i < arrTopic.length; i++) {
                TopicItem item = new TopicItem();
                item.setName(arrTopic[i]);
                item.setId(Integer.parseInt(arrId[i]));
                topics.add(item);
            }
            // Clear the lock message of each game whose topic progress reaches its threshold
            String[] arrMess = owner.context.getResources().getStringArray(R.array.game_lock_array);
            // The first three games unlock at progress 0 and the next two at 15. For example,
            // progress 12 on the fourth topic keeps its lock message and progress 15 clears it.
            // Both the topic list and game_lock_array need at least five entries.
            if (PrefsStore.getLevelProgress(owner.context, topics.get(0).getId()) >= 0) {
                arrMess[0] = "";
            }
            if (PrefsStore.getLevelProgress(owner.context, topics.get(1).getId()) >= 0) {
                arrMess[1] = "";
            }
            if (PrefsStore.getLevelProgress(owner.context, topics.get(2).getId()) >= 0) {
                arrMess[2] = "";
            }
            if (PrefsStore.getLevelProgress(owner.context, topics.get(3).getId()) >= 15) {
                arrMess[3] = "";
            }
            if (PrefsStore.getLevelProgress(owner.context, topics.get(4).getId()) >= 15) {
                arrMess[4] = "";
            }
            // The last game is only enabled for class 13
            if (owner.cls == 13) {
                selectedGame[5] = 1;
            }
            intent.putExtra("ON_OFF_GAME", selectedGame);
            intent.putExtra("ON_OFF_GAME_MESS", arrMess);
            owner.getContext().startActivity(intent);
            // Returning false lets the Handler fall back to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }

        // startSpeaking shows an error dialog instead if the list is null or empty.
        owner.startSpeaking();
        return false;
    }

}
