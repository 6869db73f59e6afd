/*
 * Holds a topic's id, name, description, sort order and enabled flag; EntriesLoadedCallback fills
 * only the name and the id, from resource arrays.
 */
package com.elvetra.english.vocabulary.data;

public class TopicItem {
    /**
     * Id and sort order both stay at -1 until set.
     */
    int id = -1;
    int sortOrder = -1;
    boolean enabled = false;
    String name = "";
    String description = "";
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Null is stored as an empty string, so getName needs no null check after this setter;
     * setDescription does the same.
     */
    public void setName(String name) {
        if (name == null) {
            this.name = "";
        } else {
            this.name = name;
        }
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public String getName() {
        return name;
    }
    public void setDescription(String description) {
        if (description == null) {
            this.description = "";
        } else {
            this.description = description;
        }
    }
    public String getDescription() {
        return description;
    }
    public boolean isEnabled() {
        return enabled;
    }
}
