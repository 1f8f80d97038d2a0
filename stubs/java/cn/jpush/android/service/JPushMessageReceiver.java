// Stand-in for the JPush client (cn.jpush.android), not served here: own code, called members only.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receiver base: onReceive dispatches by intent action to the callbacks, which do nothing unless
 * overridden. MESSAGE_RECEIVED (extras "message", "msg_id") goes to onMessage; NOTIFICATION_RECEIVED,
 * NOTIFICATION_OPENED and NOTIFICATION_DISMISSED (extra "msg_id") to onNotifyMessageArrived,
 * onNotifyMessageOpened and onNotifyMessageDismiss; REGISTRATION (extra "registration_id") to
 * onRegister.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    private static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String ACTION_NOTIFICATION_DISMISSED = "cn.jpush.android.intent.NOTIFICATION_DISMISSED";
    private static final String ACTION_REGISTRATION = "cn.jpush.android.intent.REGISTRATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case ACTION_MESSAGE_RECEIVED:
                CustomMessage message = new CustomMessage();
                message.message = intent.getStringExtra("message");
                message.messageId = intent.getStringExtra("msg_id");
                onMessage(context, message);
                break;
            case ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case ACTION_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case ACTION_REGISTRATION:
                onRegister(context, intent.getStringExtra("registration_id"));
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage notification = new NotificationMessage();
        notification.msgId = intent.getStringExtra("msg_id");
        return notification;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }
}
