package com.torverio.lamj.bean;

/**
 * Push message payload. type "user" refreshes the user, "crash" exits; from is set locally.
 */
public class PushInfo {

    private String type;
    private String title;
    private String content;
    private String from;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
