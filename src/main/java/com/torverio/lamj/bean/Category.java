package com.torverio.lamj.bean;

/**
 * Product category (top category or sub-category). A Category built from a title only is a
 * grid tile such as "更多" or "收起".
 */
public class Category {

    private long id;
    private String title;
    private String pic;
    private String url;

    public Category() {
    }

    public Category(String title) {
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
