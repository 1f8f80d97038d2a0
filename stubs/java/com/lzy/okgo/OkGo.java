// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@code OkGo.<T>post(url)} / {@code OkGo.<T>get(url)} build a request that runs on
 * one shared OkHttpClient.
 */
public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private OkGo() {
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }
}
