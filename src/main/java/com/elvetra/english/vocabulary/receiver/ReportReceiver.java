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
    static Context appContext;
    
    static int level = 13;
    static int threshold = 10;

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        ReportReceiver.level = level;
    }

    public static void reportScores(ArrayList list1, Context context) {
        if (list1 == null || context == null) {
            return;
        }

        double f = 1.0;
        double[] arrF = new double[]{1.7, 1.6, 1.5, 1.4, 1.3, 1.2, 1.1, 1.0};

        switch (level) {
            case 6:
                f = arrF[0];
                break;
            case 7:
                f = arrF[1];
                break;
            case 8:
                f = arrF[2];
                break;
            case 9:
                f = arrF[3];
                break;
            case 10:
                f = arrF[4];
                break;
            case 11:
                f = arrF[5];
                break;
            case 12:
                f = arrF[6];
                break;
            case 13:
                f = arrF[7];
                break;
        }
        ArrayList<WordDetail> list = list1;
        for (WordDetail detail : list) {
            int attempts = detail.getShownCount(); //times
            detail.setAttempts(detail.getAttempts() + attempts);
            int correct = detail.getCorrectCount();
            correct = (int) (correct * f);

            int streak = detail.getRightStreak();
            streak = (int) (streak * f);
            streak = streak + correct;
            detail.setRightStreak(streak);

            int pc = 0;
            if(attempts >= threshold) {
                pc = correct * 100 / attempts;
                if(pc > 100) {
                    pc = 100;
                }
            }
            else if(detail.getAttempts() <= threshold) {
                pc = detail.getRightStreak() * 100 / threshold;
                if(pc > 100) {
                    pc = 100;
                }
            }
            else {
                pc = correct * 100 / threshold + detail.getWrongCount() * (threshold - attempts) / threshold;
                if(pc > 100) {
                    pc = 100;
                }

                detail.setAttempts(attempts);
                detail.setRightStreak(correct);
            }

            detail.setCompletePercent(pc);

            int score = PrefsStore.getLevelScore(context, detail.getCls());
            score += correct;
            PrefsStore.setLevelScore(context, detail.getCls(), score);
        }

        WebserviceMess messSend = new WebserviceMess();
        messSend.setMessId(17);
        messSend.setData(list);

        WebserviceTask mTask = new WebserviceTask(context, handler, messSend);
        mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        appContext = context;

        byte[] bt = intent.getByteArrayExtra("LIST_ENTRY_EXTRA");
        ArrayList<WordDetail> entries = (ArrayList<WordDetail>) AppUtils.deserialize(bt);
        reportScores(entries, context);
    }

    static Handler handler = new Handler(new ReportHandlerCallback());
}
