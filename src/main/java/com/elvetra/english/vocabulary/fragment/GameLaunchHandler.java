/*
 * Receives a fetched list of lesson words. When the list is non-empty, it records the lesson class
 * as the report level and then either opens the games screen or passes the words to the fragment's
 * speaking routine, depending on the flag given at construction. For the games screen, the words
 * are shuffled and serialized into the intent along with per-game on/off flags and lock messages.
 * A lock message is cleared when its topic's stored progress meets a threshold.
 */
package com.elvetra.english.vocabulary.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvetra.english.vocabular.R;
import com.elvetra.english.vocabulary.data.TopicItem;
import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.receiver.ReportReceiver;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.libs.dialog.ShuffleUtils;
import com.elvetra.tienganhlopx.games.GameHomeActivity;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the word data fetched for a lesson and either launches the games screen
 * or hands the words back to the fragment.
 */
class GameLaunchHandler implements Handler.Callback {

    /**
     * Set by the caller: true opens the games screen, false hands the words to startSpeaking.
     */
    private final boolean launchGame;

    final LessonDetailFragment owner;

    GameLaunchHandler(LessonDetailFragment owner, boolean launchGame) {
        this.owner = owner;
        this.launchGame = launchGame;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Skips all work once the fragment is detached, since resource lookups and startActivity
        // need an attached activity.
        if (owner.isAdded() && owner.getActivity() != null) {
            WebserviceMess message = (WebserviceMess) msg.obj;
            if (message != null && message.getData() != null) {
                ArrayList<WordDetail> words = (ArrayList<WordDetail>) message.getData();
                if (words.size() != 0) {
                    ReportReceiver.setLevel(owner.lessonClass);
                    if (launchGame) {
                        ShuffleUtils.shuffleList(words, 300);
                        Intent intent = new Intent(owner.getActivity(), GameHomeActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("name", owner.title);
                        intent.putExtra("WORD_ENTRIES_DATA", AppUtils.serialize(words));
                        intent.putExtra("ad_full", "ca-app-pub-0000000000000000/0000000000");
                        intent.putExtra("font_size", 30);
                        int[] onOffGame = {1, 1, 1, 1, 1, 0};
                        String[] topic = owner.getResources().getStringArray(R.array.topic);
                        String[] topicId = owner.getResources().getStringArray(R.array.topic_id);
                        List<TopicItem> topicItems = new ArrayList<>();
                        // Pairs the topic names and ids by index, so topic_id needs at least as
                        // many entries as topic, each parseable as an integer.
                        for (int i = 0; i < topic.length; i++) {
                            TopicItem topicItem = new TopicItem();
                            topicItem.setName(topic[i]);
                            topicItem.setId(Integer.parseInt(topicId[i]));
                            topicItems.add(topicItem);
                        }
                        String[] gameLock = owner.getActivity().getResources().getStringArray(R.array.game_lock_array);
                        // Each lock message is blanked when the progress for its topic reaches a
                        // threshold: 0 for the first three topics and 15 for the fourth and fifth.
                        // For example, progress 10 unlocks index 2 but not index 3. This needs at
                        // least five topics and five lock entries.
                        if (PrefsStore.getLevelProgress(owner.getActivity(), topicItems.get(0).getId()) >= 0) {
                            gameLock[0] = "";
                        }
                        if (PrefsStore.getLevelProgress(owner.getActivity(), topicItems.get(1).getId()) >= 0) {
                            gameLock[1] = "";
                        }
                        if (PrefsStore.getLevelProgress(owner.getActivity(), topicItems.get(2).getId()) >= 0) {
                            gameLock[2] = "";
                        }
                        if (PrefsStore.getLevelProgress(owner.getActivity(), topicItems.get(3).getId()) >= 15) {
                            gameLock[3] = "";
                        }
                        if (PrefsStore.getLevelProgress(owner.getActivity(), topicItems.get(4).getId()) >= 15) {
                            gameLock[4] = "";
                        }
                        // The sixth game flag stays 0 unless the lesson class is 13.
                        if (owner.lessonClass == 13) {
                            onOffGame[5] = 1;
                        }
                        intent.putExtra("ON_OFF_GAME", onOffGame);
                        intent.putExtra("ON_OFF_GAME_MESS", gameLock);
                        owner.startActivity(intent);
                    } else {
                        owner.startSpeaking(words);
                    }
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
