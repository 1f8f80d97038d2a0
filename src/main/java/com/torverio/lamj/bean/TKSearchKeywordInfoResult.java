package com.torverio.lamj.bean;

/**
 * Recommended search keyword. When url is set, tapping the keyword opens it.
 */
public class TKSearchKeywordInfoResult {

    private String key_word;
    private String url;

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
