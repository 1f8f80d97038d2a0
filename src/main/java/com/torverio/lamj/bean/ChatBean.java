package com.torverio.lamj.bean;

/**
 * One line of a chat log. type 0 is her line, any other value his line.
 */
public class ChatBean {

    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
