/*
 * Answers the "user" page by sending the stored user record, serialized to JSON, to the JavaScript
 * callback named in the request data.
 */
package com.torverio.lamj.h5.mode;

import android.app.Activity;
import android.text.TextUtils;

import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.utils.JsonUtil;

import java.util.Map;

public class UserMode extends Mode {

    public UserMode(Activity activity) {
        super(activity);
    }

    @Override
    public void process(String page, Map<String, String> data) {
            if ("user".equals(page)) {
                String callback = data.get("callback");
                // Without a "callback" entry there is nowhere to send the answer, so nothing
                // happens. A missing user or an empty JSON string is dropped in the same way.
                if (callback != null) {
                    UserInfoBean userInfo = SpManager.getUserInfo();
                    if (userInfo != null) {
                        String json = JsonUtil.toJsonString(userInfo);
                        if (!TextUtils.isEmpty(json)) {
                            callJsFunc(callback, json);
                        }
                    }
                }
            }
    }

    @Override
    public boolean canProcess(String page) {
        return "user".equals(page);
    }
}
