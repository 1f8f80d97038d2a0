/*
 * Holds one update-check answer: two flags, plus the title, message and URL to show. The class
 * only stores them; the flags decide whether an update is offered and whether it can be dismissed.
 */
package com.torverio.lamj.bean;

/**
 * Update check result. optionalupdate "N" or empty means no update; forceupdate "N" or empty
 * lets the user cancel.
 */
public class UpdateReturnInfo {

    /**
     * Example: optionalupdate "Y" with forceupdate "N" means an update is offered and the user may
     * cancel.
     */
    private String optionalupdate;
    /**
     * Read only when an update is offered. Any value other than "N" or empty makes the update
     * mandatory.
     */
    private String forceupdate;
    private String title;
    private String message;
    /**
     * Where the update is fetched from.
     */
    private String url;

    public String getOptionalupdate() {
        return optionalupdate;
    }

    public void setOptionalupdate(String optionalupdate) {
        this.optionalupdate = optionalupdate;
    }

    public String getForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(String forceupdate) {
        this.forceupdate = forceupdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
