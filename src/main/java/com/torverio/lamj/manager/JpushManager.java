/*
 * Handles JPush. It registers the device alias and tags from the stored login state, and it turns
 * an incoming message into a token refresh, a process exit or a notification, depending on its
 * type.
 */
package com.torverio.lamj.manager;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.bean.PushInfo;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.ToastUtil;

import java.util.HashSet;
import java.util.Set;

public class JpushManager {


    private static void setAliasAndTagsImpl(int action) {
        // The alias is the stored user's mobile number, or an empty string when none is stored.
        String phone = SpManager.getUserInfo().getMobile();
        if (TextUtils.isEmpty(phone)){
            phone = "";
        }
        JPushInterface.setAlias(IApp.context, 1, phone);
        JPushInterface.setTags(IApp.context, 2, getPushTags());
    }

    public static void setAliasAndTags() {
        setAliasAndTagsImpl(3);
    }

    private static Set<String> getPushTags() {
        // The set always holds exactly one tag, "login" or "loginout", chosen from the stored
        // login flag.
        Set<String> set = new HashSet<>();
        if (SpManager.getIsLogin()) {
            set.add("login");
        } else {
            set.add("loginout");
        }
        return set;
    }

    public static void onPushReceived(Context context, String json, String msgId) {
        // 解析数据
        if (!TextUtils.isEmpty(json)) {
            PushInfo pushInfo = null;
            try {
                // A payload that throws while parsing is ignored. One that parses to null is shown
                // as plain text under the app name as its title.
                pushInfo = JsonUtil.fromJsonString(json, PushInfo.class);
            } catch (Exception e) {
                return; // this message is not user's mssage not need process
            }
            if (pushInfo == null) {
                pushInfo = new PushInfo();
                pushInfo.setTitle(ToastUtil.getString(R.string.app_name));
                pushInfo.setContent(json);
            }
            pushInfo.setFrom("jpush");

            // 用户token踢出
            if ("user".equals(pushInfo.getType()) && SpManager.getIsLogin()) {
                AppManager.tokenLogin(context);
                return;
            }
            if ("crash".equals(pushInfo.getType())) {
                // A "crash" message ends the whole process at once.
                System.exit(0);
                return;
            }
            // 显示通知
            if (!TextUtils.isEmpty(pushInfo.getTitle()) && !TextUtils.isEmpty(pushInfo.getContent()) ) {
                NotificationManager.getInstance(context).showJPushNotification(context, pushInfo, msgId);
            }
        }
    }
}
