/*
 * Plain holder pairing a level number with its label, which default to 0 and an empty string.
 */
package com.elvetra.english.vocabulary.data;

public class LevelInfo {
    int level = 0;
    String label = "";
    
    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public String getLabel() {
        return label;
    }
}
