// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Base of the callbacks. convertResponse runs on OkHttp's thread; every other method is called on
 * the main looper.
 */
public abstract class AbsCallback<T> {

    /** Turns a successful (2xx) HTTP response into the body; runs off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }
}
