/*
 * Carries one content entry's id, title, view value and pay status through plain getters and
 * setters, with no checks.
 */
package com.torverio.lamj.bean;

/**
 * Example/show content entry. pay_status 1 means locked for non-VIP users.
 */
public class LaContentInfoResult {

    private String contentid;
    private String title;
    /**
     * An int, so it reads 0 when not set.
     */
    private int view;
    /**
     * Also defaults to 0 when not set, which differs from the locked value 1.
     */
    private int pay_status;

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
