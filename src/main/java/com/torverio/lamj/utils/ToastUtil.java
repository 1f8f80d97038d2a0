/*
 * Shows short or long toasts from a string or a string resource id through IApp.context, and
 * resolves resource ids to text.
 */
package com.torverio.lamj.utils;

import android.widget.Toast;

import com.torverio.lamj.IApp;

public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(IApp.context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int msgId) {
        Toast.makeText(IApp.context, getString(msgId), Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(IApp.context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int msgId) {
        Toast.makeText(IApp.context, getString(msgId), Toast.LENGTH_LONG).show();
    }

    /**
     * The resource-id toast methods use this lookup, and SearchActivity also uses it for its
     * button text.
     */
    public static String getString(int resId) {
        return IApp.context.getResources().getString(resId);
    }
}
