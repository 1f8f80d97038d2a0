/*
 * Holds the logged-in user's id, mobile, token, level and expiry through plain getters and
 * setters. Whether the user is VIP is derived from user_level.
 */
package com.torverio.lamj.bean;

/**
 * Logged-in user. user_level above 0 means VIP; user_expire_time is in epoch seconds.
 */
public class UserInfoBean {

    private long id;
    private String mobile;
    private String token;
    /**
     * An int, so it reads 0 when not set, and 0 is the non-VIP case.
     */
    private int user_level;
    /**
     * Seconds, not milliseconds. To compare with the current time, divide
     * System.currentTimeMillis() by 1000: 1700000000000 ms is 1700000000 s.
     */
    private int user_expire_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getUser_expire_time() {
        return user_expire_time;
    }

    public void setUser_expire_time(int user_expire_time) {
        this.user_expire_time = user_expire_time;
    }
}
