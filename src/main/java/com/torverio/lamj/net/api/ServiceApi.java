/*
 * Posts each API call through OkGo after adding login params, and turns OkGo's string callbacks
 * into JsonCallBack's steps: onStart before the request, then onResult or onFailure, then
 * onFinish.
 */
package com.torverio.lamj.net.api;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.net.base.NetParams;
import com.torverio.lamj.net.convert.JsonCallBack;

/**
 * Posts API calls. When the user is logged in with a token, laToken and la_user_id are added to
 * the params so the server knows the user.
 */
public class ServiceApi {

    private static final ServiceApi INSTANCE = new ServiceApi();

    private ServiceApi() {
    }

    public static ServiceApi getInstance() {
        return INSTANCE;
    }

    public <T> void post4Java(String method, HttpParams params, final JsonCallBack<T> callBack) {
        // A null params is replaced so the login fields and the request body always have a map to
        // go into.
        if (params == null) {
            params = new HttpParams();
        }
        // la_user_id is sent only alongside a non-empty token; a logged-in user without a token
        // sends neither.
        if (SpManager.getIsLogin()) {
            UserInfoBean user = SpManager.getUserInfo();
            if (!TextUtils.isEmpty(user.getToken())) {
                params.put("laToken", user.getToken());
                params.put("la_user_id", user.getId());
            }
        }
        // onStart runs synchronously before the request is enqueued, so DialogCallBack's dialog
        // exists before onFinish can dismiss it.
        callBack.onStart();
        // params goes to getJavaUrl, which ignores it, and to the request body.
        OkGo.<String>post(NetParams.getJavaUrl(params, method))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callBack.onResult(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        callBack.onFailure(response.getException());
                    }

                    @Override
                    public void onFinish() {
                        callBack.onFinish();
                    }
                });
    }
}
