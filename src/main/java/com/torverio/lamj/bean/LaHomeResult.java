/*
 * Groups the chat tab's title with its category list. Both are read through plain getters.
 */
package com.torverio.lamj.bean;

import java.util.List;

/**
 * Chat tab home: banner text and chat categories.
 */
public class LaHomeResult {

    private String title;
    /**
     * Null until setCats is called.
     */
    private List<LaDialogCategoryInfoResult> cats;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LaDialogCategoryInfoResult> getCats() {
        return cats;
    }

    public void setCats(List<LaDialogCategoryInfoResult> cats) {
        this.cats = cats;
    }
}
