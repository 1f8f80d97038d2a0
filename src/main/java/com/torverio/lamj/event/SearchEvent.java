package com.torverio.lamj.event;

/**
 * Posted on EventBus when a new product search keyword is submitted.
 */
public class SearchEvent {

    private String keyWord;

    public SearchEvent(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
