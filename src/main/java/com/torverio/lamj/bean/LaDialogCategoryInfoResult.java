/*
 * A chat category that can nest, because subList holds elements of this same type. Each level
 * carries its own id, name, detail and colour.
 */
package com.torverio.lamj.bean;

import java.util.List;

/**
 * Chat category. color is six hex digits without '#'. subList holds the sub-categories.
 */
public class LaDialogCategoryInfoResult {

    private long id;
    private String name;
    private String detail;
    /**
     * Stored without '#', so the '#' must be prepended to build a colour string: "FF8800" becomes
     * "#FF8800".
     */
    private String color;
    /**
     * Null when not set, which a category without sub-categories may leave it.
     */
    private List<LaDialogCategoryInfoResult> subList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<LaDialogCategoryInfoResult> getSubList() {
        return subList;
    }

    public void setSubList(List<LaDialogCategoryInfoResult> subList) {
        this.subList = subList;
    }
}
