/*
 * Pairs an int type with a list of TKBannerInfo banners and a collection_title string, all stored
 * and returned as given. banners is null until set, and its getter returns the live list rather
 * than a copy.
 */
package com.torverio.lamj.bean;

import java.util.List;

public class TkCateBannerResult {

    private int type;
    private List<TKBannerInfo> banners;
    private String collection_title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TKBannerInfo> getBanners() {
        return banners;
    }

    public void setBanners(List<TKBannerInfo> banners) {
        this.banners = banners;
    }

    public String getCollection_title() {
        return collection_title;
    }

    public void setCollection_title(String collection_title) {
        this.collection_title = collection_title;
    }
}
