/*
 * Extends Question with one vocabulary word's text, title, meaning, pronunciation, note and
 * learning state, and finds the word's audio file on device storage. getLabel and createEntity
 * search the same directory for a file named by getHint(). The directory is built from the class
 * number plus a _v1 suffix under the app's data folder, so setCls must run before either method if
 * the default is not wanted. The learning fields are plain values that callers set and read back.
 */
package com.elvetra.english.vocabulary.data;

import android.content.Context;

import com.elvetra.libs.dialog.StorageUtils;
import com.elvetra.tienganhlopx.games.BaseGameActivity;
import com.elvetra.tienganhlopx.games.question.Question;

import java.io.File;
import java.io.Serializable;

public class WordDetail  extends Question implements Serializable {
    int position = -1;
    /**
     * Class number in the audio directory path; the default 13 gives
     * .tienganhlopx/data/13_v1/audio, with the parts joined by File.separator.
     */
    int cls = 13;
    String text2 = "";
    String title = "";
    String meaning = "";
    String pronunciation = "";
    String hint2 = "";
    final int defaultId = -1;
    final int invalidId = -2;
    boolean selected = false;
    boolean played = false;
    boolean learned = false;
    String note = "";
    int completePercent = 0;

    public WordDetail() {
        super();
    }

    public String getText2() {
        return text2;
    }
    public void setText2(String text2) {
        // Null becomes an empty string, so getText2 does not return null after this setter.
        if (text2 == null) {
            this.text2 = "";
        } else {
            this.text2 = text2;
        }
    }
    public void setHint2(String h) {
        hint2 = h;
    }
    public int getCls() {
        return cls;
    }
    public void setCls(int cls) {
        this.cls = cls;
    }
    @Override
    public String getLabel(Context c) {
        File file = StorageUtils.findFile(c, ".tienganhlopx" + File.separator + "data" + File.separator
                + getCls() + "_v1" + File.separator + "audio", getHint());
        // Returns the audio file's absolute path, or null when StorageUtils finds no file, so
        // callers must handle null.
        return (file == null) ? null : file.getAbsolutePath();
    }
    @Override
    public org.andengine.a.c.a_2 createEntity(BaseGameActivity ac) {
        org.andengine.a.c.a_2 s = null;
        // Any exception from the lookup or the engine call is printed and null is returned, the
        // same result as when no file is found.
        try {
            File file = StorageUtils.findFile(ac, ".tienganhlopx" + File.separator + "data" + File.separator
                    + cls + "_v1" + File.separator + "audio", getHint());
            if (file != null) {
                s = org.andengine.a.c.b.a(ac.m().j(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }
    public void setMeaning(String m) {
        this.meaning = m;
    }
    public String getMeaning() {
        return meaning;
    }
    public String getPronunciation() {
        return pronunciation;
    }
    public String getTitle() {
        // Trims surrounding spaces and turns a null title into an empty string; setTitle stores
        // its argument unchanged.
        return (title == null) ? "" : title.trim();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    public void setPosition(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position;
    }
    public void setPlayed(boolean played) {
        this.played = played;
    }
    public boolean isPlayed() {
        return played;
    }
    public void setLearned(boolean learned) {
        this.learned = learned;
    }
    public boolean isLearned() {
        return learned;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public String getNote() {
        return note;
    }
    public void setCompletePercent(int completePercent) {
        this.completePercent = completePercent;
    }
    public int getCompletePercent() {
        return completePercent;
    }
}
