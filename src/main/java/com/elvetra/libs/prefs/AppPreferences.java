/*
 * Reads and writes app settings and counters in a single shared preferences file named "MY_REF",
 * opened in mode 0 (private). Each setter commits synchronously and ignores the returned success
 * flag. The open counter feeds hasReachedAdLimit, and saveRatingLevel accumulates into a value
 * stored under the current date string, which getRatingLevel reads back. Getters fall back to 0,
 * false, an empty string or a string resource when a key is absent.
 */
package com.elvetra.libs.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvetra.libs.IntegerRes;
import com.elvetra.libs.StringRes;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.entry_account.UserData;

public class AppPreferences {


    public static void setOpenCount(Context context, int counter) {
        // A null context makes this a no-op, matching the null checks in incrementOpenCount and
        // getOpenCount.
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences("MY_REF", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("COUNT_OPEN_APP", counter);
        editor.commit();
    }

    public static void setBackupTime(Context context, long bk) {

        SharedPreferences.Editor editor = context.getSharedPreferences("MY_REF", 0).edit();
        editor.putLong("BACKUP_TIME", bk);
        editor.commit();
    }

    /**
     * Any key may be used here, including the ones the named setters use, so getInt with
     * "COUNT_OPEN_APP" returns the open counter.
     */
    public static void setInt(Context c, String k, int v) {
        SharedPreferences.Editor editor = c.getSharedPreferences("MY_REF", 0).edit();
        editor.putInt(k, v);
        editor.commit();
    }

    public static int getInt(Context c, String k) {
        return c.getSharedPreferences("MY_REF", 0).getInt(k, 0);
    }

    public static void setVideoList(Context c, String key, String v) {
        SharedPreferences.Editor editor = c.getSharedPreferences("MY_REF", 0).edit();
        // The caller's key is appended to a fixed prefix, so key "top" is stored as
        // "CACHE_VIDEO_LISTtop". A null key becomes the text "null".
        editor.putString("CACHE_VIDEO_LIST" + key, v);
        editor.commit();
    }

    public static String getVideoList(Context c, String key) {
        // Returns an empty string when nothing is cached for the key.
        return c.getSharedPreferences("MY_REF", 0).getString("CACHE_VIDEO_LIST" + key, "");
    }


    public static void setCodeLanguage(Context c, String code) {

        SharedPreferences.Editor editor = c.getSharedPreferences("MY_REF", 0).edit();
        editor.putString("CODE_LANGUAGE", code);
        editor.commit();

    }

    public static String getCodeLanguage(Context c) {
        if (c == null) {
            return "";
        }
        return c.getSharedPreferences("MY_REF", 0).getString("CODE_LANGUAGE", "");
    }


    public static void setLanguage(Context context, String language) {

        SharedPreferences.Editor editor = context.getSharedPreferences("MY_REF", 0).edit();
        editor.putString("LANGUAGE", language);
        editor.commit();

    }

    public static String getLanguage(Context context) {

        // When no language was saved, the fallback is the text of the language_no_selected string
        // resource, not a fixed value.
        return context.getSharedPreferences("MY_REF", 0).getString("LANGUAGE", context.getResources().getString(StringRes.language_no_selected));

    }

    public static void incrementOpenCount(Context context) {
        if (context != null) {
            // Starts from 0 when no count is stored, so the first call stores 1.
            setOpenCount(context, getOpenCount(context) + 1);
        }
    }

    public static int getOpenCount(Context context) {

        if (context != null)
            return context.getSharedPreferences("MY_REF", 0).getInt("COUNT_OPEN_APP", 0);
        return 0;
    }

    public static boolean hasReachedAdLimit(Context context) {
        if (context == null)
            return false;

        // A configured limit of 0 or less is raised to 1, so any count of at least 1 reaches it.
        // With a limit of 3 the result is false for counts 0 to 2 and true from 3 on.
        int lim = context.getResources().getInteger(IntegerRes.count_for_elvetra_app_ad);
        if (lim <= 0)
            lim = 1;

        int cn = AppPreferences.getOpenCount(context);
        if (cn < lim)
            return false;
        else
            return true;
    }


    public static boolean isPurchased(Context context) {

        return context.getSharedPreferences("MY_REF", 0).getBoolean("PURCHASE", false);

    }

    // adds a level derived from the average star rating to the level stored under the current date
    public static void saveRatingLevel(Context context) {
        String cdate = AppHelper.getCurrentDate();
        if (cdate.equals("")) {
            return;
        }

        // Thresholds on the average star rating: below 1.3 adds 4, below 2 adds 3, below 2.3 adds
        // 2, below 2.6 adds 1, and 2.6 or higher adds 0. For an average of 2.1 with 3 already
        // stored today, 2 is added and 5 is stored.
        int __level = 0;

        if (UserData.get_averate_star(context) < 1.3) {
            __level = 4;
        } else if (UserData.get_averate_star(context) < 2) {
            __level = 3;
        } else if (UserData.get_averate_star(context) < 2.3) {
            __level = 2;
        } else if (UserData.get_averate_star(context) < 2.6) {
            __level = 1;
        }

        int _level = __level + getRatingLevel(context);
        // Keeps the stored level from going below zero if the value already stored under today's
        // key is negative.
        if (_level < 0) {
            _level = 0;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("MY_REF", 0).edit();
        // The date string itself is the key, so each new date starts from 0 and entries for
        // earlier dates stay in the file.
        editor.putInt(cdate, _level);
        editor.commit();


    }

    public static int getRatingLevel(Context context) {

        String cdate = AppHelper.getCurrentDate();
        // An empty date gives 0 without reading the file.
        if (!cdate.equals("")) {
            return context.getSharedPreferences("MY_REF", 0).getInt(cdate, 0);
        }
        return 0;
    }

    public static boolean isSoundWhenRemind(Context c) {

        return c.getSharedPreferences("MY_REF", 0).getBoolean("SOUND_WHEN_REMIND", false);

    }

    public static void setSoundWhenRemind(Context c, boolean value) {

        SharedPreferences.Editor editor = c.getSharedPreferences("MY_REF", 0).edit();
        editor.putBoolean("SOUND_WHEN_REMIND", value);
        editor.commit();
    }

    public static void markSubscribed(Context c) {
        SharedPreferences.Editor editor = c.getSharedPreferences("MY_REF", 0).edit();
        editor.putBoolean("SUBSCRIPTION", true);
        editor.commit();
    }

    public static boolean isSubscribed(Context context) {

        return context.getSharedPreferences("MY_REF", 0).getBoolean("SUBSCRIPTION", false);

    }


}
