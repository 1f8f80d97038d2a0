/*
 * Shows JPush messages as system notifications through one shared instance. Each call gives the
 * notification a new id, which also serves as the PendingIntent request code. The tap intent
 * carries the whole push serialized to JSON, plus the message id, for NotifyHiddenActivity. On
 * Android O and later, a high-importance channel named after the app, with the package name as its
 * id, is registered before building.
 */
package com.torverio.lamj.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torverio.lamj.R;
import com.torverio.lamj.bean.PushInfo;
import com.torverio.lamj.ui.NotifyHiddenActivity;
import com.torverio.lamj.utils.JsonUtil;
import com.torverio.lamj.utils.ToastUtil;

/**
 *      desc   : 通知栏管理
 */
public class NotificationManager {

    private android.app.NotificationManager mNotifyManager;
    private static NotificationManager instance;
    /**
     * Ids start at 10000 and grow by one per notification, so within one process a new
     * notification never replaces an earlier one.
     */
    private int mNotifyId = 10000;
    private Bitmap mLargeIcon;

    private NotificationManager(Context context) {
        mNotifyManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The system service is taken from the context of the first call; later context arguments do
     * not change it.
     */
    public static NotificationManager getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationManager(context);
        }
        return instance;
    }

    public void showJPushNotification(Context context, PushInfo info, String msgId) {
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    context.getPackageName(), ToastUtil.getString(R.string.app_name),
                    android.app.NotificationManager.IMPORTANCE_HIGH);
            // Registering a channel whose id already exists adds no second channel, so repeating
            // this for each notification leaves one channel.
            mNotifyManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(context, channel.getId());
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.logo)
               .setStyle(new NotificationCompat.BigTextStyle().bigText(info.getContent()))
               .setContentTitle(info.getTitle())
                .setContentText(info.getContent())
                .setWhen(System.currentTimeMillis())
                .setTicker(info.getTitle())
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true);

        int notifyId = getNotifyId();

        String push = JsonUtil.toJsonString(info);
        Intent intent = NotifyHiddenActivity.getNotificatinIntent(context, push);
        intent.putExtra("msgId", msgId);
        // PendingIntents with different request codes are kept apart, so FLAG_UPDATE_CURRENT
        // cannot overwrite an earlier notification's push data and msgId.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        mNotifyManager.notify(notifyId, builder.build());
    }

    private int getNotifyId() {
        return mNotifyId++;
    }

    public void cancelAll(){
        // Any exception from cancelAll is printed and swallowed.
        try {
            mNotifyManager.cancelAll();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
