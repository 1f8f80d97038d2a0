/*
 * Holds one rebate entry as plain get/set fields: a double rebate_money, the strings wx_avatar,
 * tip, wx_nick and avatar, and an int time. ProductDetail.DataBean collects these in its tips
 * list. Nothing is checked or derived, so unset strings read as null and numbers as 0.
 */
package com.torverio.lamj.bean;

public class RebateUserBean {
    private double rebate_money;
    private String wx_avatar;
    private String tip;
    private String wx_nick;
    private String avatar;
    /**
     * time is kept as a bare int; nothing here converts or formats it.
     */
    private int time;

    public String getWx_avatar() {
        return wx_avatar;
    }

    public void setWx_avatar(String wx_avatar) {
        this.wx_avatar = wx_avatar;
    }

    public double getRebate_money() {
        return rebate_money;
    }

    public void setRebate_money(double rebate_money) {
        this.rebate_money = rebate_money;
    }

    public String getWx_nick() {
        return wx_nick;
    }

    public void setWx_nick(String wx_nick) {
        this.wx_nick = wx_nick;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
