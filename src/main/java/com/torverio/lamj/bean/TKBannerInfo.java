package com.torverio.lamj.bean;

/**
 * Banner entry: picture, title and link (a web URL or an app scheme URL).
 */
public class TKBannerInfo {

    private String pic;
    private String title;
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
