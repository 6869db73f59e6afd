package com.elvetra.english.vocabulary;

import android.view.View;

import com.elvetra.english.vocabulary.database.VocabularyDbHelper;

class SavePronounceListener implements View.OnClickListener {
    final EnterPronounceActivity activity;

    SavePronounceListener(EnterPronounceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The typed text is wrapped in slashes, e.g. "ab" becomes "/ab/", and is stored in both
        // the static field and the entry.
        EditWordActivity.currentWord = "/" + activity.pronunciation + "/";

        activity.entry.setTranslation("/" + activity.pronunciation + "/");

        // setTranslation runs first so the entry passed to updateRemindEntry carries the new value.
        final VocabularyDbHelper helper = new VocabularyDbHelper(activity);
        helper.updateRemindEntry(activity.entry);
        helper.close();

        activity.finish();
    }
}
