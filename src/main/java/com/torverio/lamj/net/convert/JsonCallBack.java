package com.torverio.lamj.net.convert;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torverio.lamj.net.base.ResponseCode;
import com.torverio.lamj.utils.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one API answer. The envelope {code, msg, data} is unwrapped: code 200 hands data,
 * parsed as T, to succeed; any other code, a network error or an unreadable answer goes to fail.
 * T is read from the subclass's generic superclass, so subclasses are anonymous classes such as
 * {@code new JsonCallBack<List<Category>>(ctx) {...}}.
 */
public abstract class JsonCallBack<T> {

    private static final int NET_ERROR = -1;
    private static final int PARSE_ERROR = -2;

    public JsonCallBack(Context context) {
    }

    public abstract void succeed(T t);

    /**
     * Default failure handling: shows the message as a toast.
     */
    public void fail(int errorCode, String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    /**
     * Called before the request is sent.
     */
    public void onStart() {
    }

    /**
     * Called after the answer (or the failure) has been delivered.
     */
    public void onFinish() {
    }

    /**
     * Delivers a response body.
     */
    public void onResult(String body) {
        int code;
        String msg;
        T data = null;
        try {
            JSONObject json = JSON.parseObject(body);
            code = json.getIntValue("code");
            msg = json.getString("msg");
            if (code == ResponseCode.SUCCESS) {
                data = parseData(json);
            }
        } catch (RuntimeException e) {
            fail(PARSE_ERROR, "数据解析失败");
            return;
        }
        if (code == ResponseCode.SUCCESS) {
            succeed(data);
        } else {
            fail(code, msg);
        }
    }

    /**
     * Delivers a network failure (no answer from the server).
     */
    public void onFailure(Throwable e) {
        fail(NET_ERROR, "网络连接失败");
    }

    private T parseData(JSONObject json) {
        Type type = getDataType();
        // getString gives a string value as is and any other value as its JSON text.
        String dataJson = json.getString("data");
        if (type == String.class) {
            @SuppressWarnings("unchecked")
            T text = (T) dataJson;
            return text;
        }
        return JSON.parseObject(dataJson, type);
    }

    /**
     * T: the first type argument of the anonymous subclass's superclass (JsonCallBack or
     * DialogCallBack).
     */
    private Type getDataType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
