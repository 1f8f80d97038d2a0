/*
 * Works as a short-lived trampoline when a push notification is tapped. It closes every tracked
 * activity, starts MainActivity fresh, reports the tapped message id to JPush as opened, and then
 * finishes itself. Callers get their launch intent from getNotificatinIntent, which sets the
 * new-task flag.
 */
package com.torverio.lamj.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.torverio.lamj.IApp;
import com.torverio.lamj.R;
import com.torverio.lamj.manager.ActivityManager;

/**
 * Description: --- 接收极光推送通知后跳转的隐藏页
 */
public class NotifyHiddenActivity extends Activity {

    private static final String INTENT_EXTRA_NOTIFICATION = "notification";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hidden);

        Intent intent = getIntent();

        String msgId = intent.getStringExtra("msgId");

        String notification = intent.getStringExtra(INTENT_EXTRA_NOTIFICATION);

        //关闭所有Activity
        ActivityManager.getInstance().finishAllActivities();

        //重启
        startActivity(new Intent(this, MainActivity.class));

        // msgId is null if the launch intent had no "msgId" extra.
        JPushInterface.reportNotificationOpened(IApp.context, msgId);

        finish();
    }

    /**
     * The "notification" extra is added only for a non-null argument.
     */
    public static Intent getNotificatinIntent(Context context, String notification) {

        Intent intent = new Intent(context, NotifyHiddenActivity.class);
        if (notification != null) {
            intent.putExtra(INTENT_EXTRA_NOTIFICATION, notification);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
