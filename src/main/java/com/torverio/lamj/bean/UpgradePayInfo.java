/*
 * Carries the fields of one pay response: a long id and the strings mch_id, wx_prepay_id and
 * alipay_form. Nothing here checks that any of them is set. Unset strings read as null and id as
 * 0, so callers check the field they need before use.
 */
package com.torverio.lamj.bean;

public class UpgradePayInfo {

    private long id;
    private String mch_id;
    private String wx_prepay_id;
    private String alipay_form;

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getWx_prepay_id() {
        return wx_prepay_id;
    }

    public void setWx_prepay_id(String wx_prepay_id) {
        this.wx_prepay_id = wx_prepay_id;
    }

    public String getAlipay_form() {
        return alipay_form;
    }

    public void setAlipay_form(String alipay_form) {
        this.alipay_form = alipay_form;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
