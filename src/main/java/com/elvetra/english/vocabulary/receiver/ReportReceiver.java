/*
 * Updates learning statistics for a batch of words and sends them on: onReceive stores the
 * context, deserializes the list from the intent and calls reportScores. reportScores scales each
 * word's correct count and streak by a factor chosen from the static level, recomputes its
 * completion percent, and adds the scaled correct count to its class score in PrefsStore. It then
 * posts the whole list as message 17 through a WebserviceTask, with the static handler whose
 * callback reads appContext.
 */
package com.elvetra.english.vocabulary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;

import com.elvetra.english.vocabulary.data.WordDetail;
import com.elvetra.english.vocabulary.prefs.PrefsStore;
import com.elvetra.english.vocabulary.prefs.WebserviceTask;
import com.elvetra.libs.entry.WebserviceMess;
import com.elvetra.tienganhlopx.games.model.AppUtils;

import java.util.ArrayList;

public class ReportReceiver extends BroadcastReceiver {
    /**
     * Set on each broadcast and read by ReportHandlerCallback; null before the first onReceive.
     */
    static Context appContext;
    
    static int level = 13;
    static int threshold = 10;

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        ReportReceiver.level = level;
    }

    public static void reportScores(ArrayList entries, Context context) {
        if (entries == null || context == null) {
            return;
        }

        double levelFactor = 1.0;
        // Levels 6 to 13 map to 1.7 down to 1.0; any other level keeps 1.0.
        double[] levelFactors = new double[]{1.7, 1.6, 1.5, 1.4, 1.3, 1.2, 1.1, 1.0};

        switch (level) {
            case 6:
                levelFactor = levelFactors[0];
                break;
            case 7:
                levelFactor = levelFactors[1];
                break;
            case 8:
                levelFactor = levelFactors[2];
                break;
            case 9:
                levelFactor = levelFactors[3];
                break;
            case 10:
                levelFactor = levelFactors[4];
                break;
            case 11:
                levelFactor = levelFactors[5];
                break;
            case 12:
                levelFactor = levelFactors[6];
                break;
            case 13:
                levelFactor = levelFactors[7];
                break;
        }
        ArrayList<WordDetail> list = entries;
        for (WordDetail detail : list) {
            int attempts = detail.getShownCount(); //times
            detail.setAttempts(detail.getAttempts() + attempts);
            int correct = detail.getCorrectCount();
            // Scaling truncates: at level 8, 5 correct becomes (int) 7.5, which is 7.
            correct = (int) (correct * levelFactor);

            int streak = detail.getRightStreak();
            streak = (int) (streak * levelFactor);
            streak = streak + correct;
            detail.setRightStreak(streak);

            int percent = 0;
            // With at least threshold words shown this round, the percent is the scaled hit rate,
            // e.g. 8 of 12 gives 66; otherwise a cumulative total still within threshold uses the
            // streak, e.g. 7 gives 70.
            if(attempts >= threshold) {
                percent = correct * 100 / attempts;
                if(percent > 100) {
                    percent = 100;
                }
            }
            else if(detail.getAttempts() <= threshold) {
                percent = detail.getRightStreak() * 100 / threshold;
                if(percent > 100) {
                    percent = 100;
                }
            }
            else {
                percent = correct * 100 / threshold + detail.getWrongCount() * (threshold - attempts) / threshold;
                if(percent > 100) {
                    percent = 100;
                }

                // This branch also replaces the cumulative attempts and streak with this round's
                // values.
                detail.setAttempts(attempts);
                detail.setRightStreak(correct);
            }

            detail.setCompletePercent(percent);

            int score = PrefsStore.getLevelScore(context, detail.getCls());
            score += correct;
            PrefsStore.setLevelScore(context, detail.getCls(), score);
        }

        WebserviceMess messSend = new WebserviceMess();
        messSend.setMessId(17);
        messSend.setData(list);

        // Runs on the thread pool, so onReceive returns without waiting for the send.
        WebserviceTask mTask = new WebserviceTask(context, handler, messSend);
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        appContext = context;

        // A missing or unreadable extra leaves entries null, which reportScores ignores.
        byte[] bt = intent.getByteArrayExtra("LIST_ENTRY_EXTRA");
        ArrayList<WordDetail> entries = (ArrayList<WordDetail>) AppUtils.deserialize(bt);
        reportScores(entries, context);
    }

    /**
     * Created at class load and handed to the WebserviceTask in reportScores.
     */
    static Handler handler = new Handler(new ReportHandlerCallback());
}
