// Stand-in for the JPush client (cn.jpush.android), not served here: own code, called members only.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * No push service here: setAlias, setTags and reportNotificationOpened only record their values,
 * which the static getters return.
 */
public class JPushInterface {

    private static volatile String alias;
    private static volatile Set<String> tags;
    private static volatile String openedMsgId;

    private JPushInterface() {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags;
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        openedMsgId = msgId;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static String getOpenedMsgId() {
        return openedMsgId;
    }
}
