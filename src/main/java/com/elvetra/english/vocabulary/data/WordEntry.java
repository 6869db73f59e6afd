/*
 * Holds one lesson's summary for a list row: the name, id, image file name, word count and
 * progress that LessonItemView shows, plus a flag that records whether the row's menu is open. The
 * reviewed and correct counts are only set here.
 */
package com.elvetra.english.vocabulary.data;

import java.util.ArrayList;

public class WordEntry {
    String name = "";
    int id = 0;
    /**
     * File name only; bindData prefixes it with the assets image folder and the class number.
     */
    String image = "";
    int totalWords = 0;
    int reviewedCount = 0;
    int correctCount = 0;
    int progress = 0;
    /**
     * The plus button reads this to choose between opening and closing the menu; openMenu,
     * closeMenu and bindData keep it in step with the slide.
     */
    boolean menuOpen = false;
    ArrayList words = new ArrayList();
    
    public int getProgress() {
        return progress;
    }
    public void setReviewedCount(int reviewedCount) {
        this.reviewedCount = reviewedCount;
    }
    public void setImage(String image) {
        this.image = image;
    }
    public void setMenuOpen(boolean menuOpen) {
        this.menuOpen = menuOpen;
    }
    public int getTotalWords() {
        return totalWords;
    }
    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getImage() {
        return image;
    }
    public void setProgress(int progress) {
        this.progress = progress;
    }
    public String getName() {
        return name;
    }
    public void setTotalWords(int totalWords) {
        this.totalWords = totalWords;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public boolean isMenuOpen() {
        return menuOpen;
    }
}
