// Stand-in for the JPush client (cn.jpush.android), not served here: own code, called members only.
package cn.jpush.android.api;

/** A notification push message. */
public class NotificationMessage {
    public String msgId;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + "}";
    }
}
