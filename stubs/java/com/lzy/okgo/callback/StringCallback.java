// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo.callback;

/** Delivers the response body as a String. */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
