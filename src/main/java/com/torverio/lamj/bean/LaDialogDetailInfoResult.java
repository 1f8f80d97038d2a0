package com.torverio.lamj.bean;

import java.util.List;

/**
 * One chat log: its lines in order.
 */
public class LaDialogDetailInfoResult {

    private List<ChatBean> data;

    public List<ChatBean> getData() {
        return data;
    }

    public void setData(List<ChatBean> data) {
        this.data = data;
    }
}
