// Stand-in for OkGo (com.lzy.okgo), not served here: own code over OkHttp, called members only.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MultipartBody;

/**
 * A GET or POST request. POST sends the params form-urlencoded, or multipart/form-data after
 * {@code isMultipart(true)}. The call runs on OkHttp's threads and every callback is posted to the
 * main looper: onSuccess then onFinish, or onError then onFinish (network failure, non-2xx
 * status, or a failed conversion).
 */
public class Request<T> {

    private final String method;
    private final String url;
    private boolean multipart;
    private HttpParams params = new HttpParams();
    private Object tag;

    public Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    public Request<T> params(HttpParams params) {
        this.params = params;
        return this;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Unlike OkGo, this stub never calls callback.onStart before sending; a callback only gets
     * onSuccess or onError, then onFinish.
     */
    public void execute(final AbsCallback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getOkHttpClient().newCall(build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(main, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        postError(main, callback, new IOException("HTTP " + raw.code() + " for " + url));
                        return;
                    }
                    final T body = callback.convertResponse(raw);
                    main.post(() -> {
                        callback.onSuccess(new Response<>(body, null));
                        callback.onFinish();
                    });
                } catch (Throwable t) {
                    postError(main, callback, t);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private okhttp3.Request build() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).tag(tag);
        // A GET sends the bare url and ignores params here, unlike OkGo, which appends a GET's
        // params to the url as a query string.
        if ("GET".equals(method)) {
            return builder.get().build();
        }
        Map<String, String> values = params.getParams();
        if (multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : values.entrySet()) {
                mb.addFormDataPart(e.getKey(), e.getValue());
            }
            return builder.post(mb.build()).build();
        }
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            fb.add(e.getKey(), e.getValue());
        }
        return builder.post(fb.build()).build();
    }

    private static <T> void postError(Handler main, final AbsCallback<T> callback, final Throwable e) {
        main.post(() -> {
            callback.onError(new Response<T>(null, e));
            callback.onFinish();
        });
    }
}
