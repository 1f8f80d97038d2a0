// Stand-in for the JPush client (cn.jpush.android), not served here: own code, called members only.
package cn.jpush.android.api;

/** A custom (pass-through) push message. */
public class CustomMessage {
    public String messageId;
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", message=" + message + "}";
    }
}
