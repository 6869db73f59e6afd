/*
 * Turns a tap on the example sentence into a word lookup. When the finger lifts, it finds the word
 * under the touch point and sends it either to the local dictionary or to an online popup
 * translator. The app's language setting takes priority over the phone's. Vietnamese goes to the
 * dictionary, and any other language becomes the translation target, which needs a network
 * connection.
 */
package com.elvetra.english.vocabulary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import com.elvetra.english.vocabular.R;
import com.elvetra.libs.dialog.AppHelper;
import com.elvetra.libs.dialog.LocaleUtils;
import com.elvetra.libs.prefs.AppPreferences;
import com.elvetra.libs.translate.PopupDictionaryActivity;
import com.elvetra.tienganhlopx.games.DialogHelper;

class ExampleTouchListener implements View.OnTouchListener {
    final ExampleActivity activity;

    ExampleTouchListener(ExampleActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getOffsetForPosition needs API 14, so on older devices the touch is not consumed.
        if (Build.VERSION.SDK_INT < 14) {
            return false;
        } else {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int offset = activity.englishView.getOffsetForPosition(event.getX(), event.getY());
                String selectedWord = AppHelper.extractWordOrSegment(activity.englishView.getText().toString(), offset, true);

                // An empty extraction consumes the touch without opening anything.
                if (selectedWord.length() < 1) {
                    return true;
                }
                String langFromAppSettings = AppPreferences.getCodeLanguage(activity);
                String langFromPhoneSetting = LocaleUtils.getCurrentLanguage();

                String to;
                // An empty app setting means the phone language decides: app "" with phone "fr"
                // gives to = "fr", while app "de" gives "de" whatever the phone says.
                if (langFromAppSettings.equals("")) {
                    if (langFromPhoneSetting.equals("vi")) {
                        com.elvetra.libs.dialog.AppHelper.launchDictionary(selectedWord, activity);
                        return true;
                    } else {
                        to = langFromPhoneSetting;
                    }
                } else {
                    if (langFromAppSettings.equals("vi")) {
                        com.elvetra.libs.dialog.AppHelper.launchDictionary(selectedWord, activity);
                        return true;
                    } else {
                        to = langFromAppSettings;
                    }
                }

                if (com.elvetra.english.vocabulary.util.AppHelper.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity, PopupDictionaryActivity.class);
                    intent.putExtra("EXTRA_WORD", selectedWord);
                    intent.putExtra("EXTRA_TO", to);
                    activity.startActivity(intent);
                } else {
                    DialogHelper.showMessage(R.string.error_no_network, activity);
                }
            }
        }
        // Every touch is consumed on API 14 and above, including down and move events, so the
        // view's own touch handling does not run.
        return true;
    }
}
