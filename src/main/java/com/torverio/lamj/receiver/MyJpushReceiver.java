/*
 * Receives JPush callbacks: most only log, while custom messages and notification taps drive app
 * behaviour. onMessage parses the message body as JSON into a PushInfo, falls back to a
 * placeholder whose title and content are the app name, and tags it as coming from JPush. It then
 * dispatches on the type: a "user" message re-runs token login while logged in, a "crash" message
 * ends the process, and anything else with non-empty title and content is shown as a local
 * notification keyed by the message id. Tapping a notification opens NotifyHiddenActivity and
 * passes the tapped message id along.
 */
package com.torverio.lamj.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.torverio.lamj.R;
import com.torverio.lamj.bean.PushInfo;
import com.torverio.lamj.manager.AppManager;
import com.torverio.lamj.manager.NotificationManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.NotifyHiddenActivity;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.ToastUtil;

/**
 * JPush 推送自定义广播
 */
public class MyJpushReceiver extends JPushMessageReceiver {

    private static final String TAG = "MyJpushReceiver";

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);

    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {

        Log.e(TAG, "[onMessage] " + customMessage);

        String message = customMessage.message;

        // A null result (for example when the body is not valid JSON) gets the placeholder, so the
        // notification branch below still has a title and content to show.
        PushInfo data = JsonUtil.fromJsonString(message, PushInfo.class);
        if (data == null) {
            data = new PushInfo();
            data.setTitle(ToastUtil.getString(R.string.app_name));
            data.setContent(ToastUtil.getString(R.string.app_name));
        }
        // In the dispatch below, a "user" message that arrives while logged out skips the token
        // login and falls through to the notification branch if its title and content are set.
        data.setFrom("jpush");

        //拿到这个结果之后，进行相关的操作
        if ("user".equals(data.getType()) && SpManager.getIsLogin()) {
            //用户相关
            AppManager.tokenLogin(context);
        } else if ("crash".equals(data.getType())) {
            //关闭程序
            System.exit(0);

        } else if ((!TextUtils.isEmpty(data.getTitle())) && (!TextUtils.isEmpty(data.getContent()))) {
            //发通知
            NotificationManager.getInstance(context).showJPushNotification(context, data, customMessage.messageId);
        }
    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {

        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {

        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);

        try {
            // Any exception thrown while building or starting the intent is caught and discarded,
            // so the callback always returns normally.
            openNotification(context, notificationMessage.msgId);
        } catch (Exception ignored) {
        }
    }

    /**
     * 打开通知启动相应Activity
     */
    private void openNotification(Context context, String msgId) {

        // A null notification means the intent carries no "notification" extra; the helper adds
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
        // non-Activity context such as this receiver's.
        Intent intent = NotifyHiddenActivity.getNotificatinIntent(context, null);

        intent.putExtra("msgId", msgId);

        context.startActivity(intent);

    }
}
