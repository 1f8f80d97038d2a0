/*
 * Sends JPush broadcasts through the app's receiver, and calls JpushManager.onPushReceived
 * directly, then inspects Robolectric's notification manager and the activities started. A JSON
 * message with a title and content becomes a notification whose tap goes through
 * NotifyHiddenActivity to MainActivity and records the message id. A message of type "user"
 * refreshes the stored login from the server instead of notifying. Payloads without a title and
 * content either fall back to a fixed title or show nothing.
 */
package com.torverio.lamj.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.manager.JpushManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.NotifyHiddenActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

public class PushTest extends TestSupport {
    private final Application app = RuntimeEnvironment.getApplication();

    private void push(String action, String message, String msgId) {
        Intent intent = new Intent(action).putExtra("message", message).putExtra("msg_id", msgId);
        app.sendBroadcast(intent);
        // The receiver runs on the main looper, so the looper is idled before anything is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> notifications() {
        ShadowNotificationManager shadow = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        return shadow.getAllNotifications();
    }

    private static String text(Notification n, String key) {
        // `String.valueOf` turns a missing extra into the text "null" instead of throwing.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void messageBecomesNotificationThatOpensMain() throws Exception {
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"title\":\"新话术\",\"content\":\"今日更新20条\"}", "m1");
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("新话术", text(n, Notification.EXTRA_TITLE));
        assertEquals("今日更新20条", text(n, Notification.EXTRA_TEXT));

        // `send()` fires the PendingIntent as a tap would, and Robolectric records the activity it
        // starts.
        n.contentIntent.send();
        Intent hidden = nextStarted();
        assertEquals(NotifyHiddenActivity.class.getName(), hidden.getComponent().getClassName());
        start(NotifyHiddenActivity.class, hidden);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The id of the opened message is handed to the JPush stub once main is reached.
        assertEquals("m1", JPushInterface.getOpenedMsgId());
    }

    @Test
    public void userPushRefreshesTheLoginInstead() {
        login(false);
        // Changing the server's copy of this user makes the refresh visible through the stored
        // mobile.
        JSONObject stored = server.data().getJSONArray("users").getJSONObject(1);
        stored.put("mobile", "13900000003");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"type\":\"user\",\"title\":\"t\",\"content\":\"c\"}", "m2");
        waitUntil(() -> "13900000003".equals(SpManager.getUserInfo().getMobile()));

        stored.put("mobile", "13900000004");
        // The same payload through the direct entry point must behave like the broadcast.
        JpushManager.onPushReceived(app, "{\"type\":\"user\",\"title\":\"t\",\"content\":\"c\"}", "m3");
        waitUntil(() -> "13900000004".equals(SpManager.getUserInfo().getMobile()));
        // Neither user push adds a notification.
        assertTrue(notifications().isEmpty());
    }

    @Test
    public void otherPayloadsAndJPushOwnNotification() {
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "not json", "m4");
        JpushManager.onPushReceived(app, "纯文本消息", "m5");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "{\"title\":\"只有标题\"}", "m6");
        Set<String> shown = new HashSet<>();
        for (Notification n : notifications()) {
            shown.add(text(n, Notification.EXTRA_TITLE) + ":" + text(n, Notification.EXTRA_TEXT));
        }
        // Comparing as a set ignores how many notifications repeat the same title and text.
        assertEquals(new HashSet<>(Arrays.asList("恋爱聊天:恋爱聊天", "恋爱聊天:纯文本消息")), shown);

        // An opened notification with no message still starts the hidden activity, with msg_id
        // passed on as "msgId".
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", null, "m7");
        Intent hidden = nextStarted();
        assertEquals(NotifyHiddenActivity.class.getName(), hidden.getComponent().getClassName());
        assertEquals("m7", hidden.getStringExtra("msgId"));
    }
}
