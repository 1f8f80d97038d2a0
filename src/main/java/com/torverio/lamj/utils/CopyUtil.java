/*
 * Reads and writes plain text on the system clipboard. getClipboard returns "" when there is no
 * clip, the first item's text when that is non-empty, and null otherwise; setCopyText replaces the
 * primary clip with a plain-text clip labelled "text".
 */
package com.torverio.lamj.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class CopyUtil {

    public static String getClipboard(Context context){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData=clipboard.getPrimaryClip();
        if (clipData==null){
            return "";
        }
        // Only the first item of the clip is read.
        ClipData.Item item=clipData.getItemAt(0);

        if (!TextUtils.isEmpty(item.getText())) {
            return item.getText().toString();
        }
        return null;
    }

    public static void setCopyText(Context context,String message) {
        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        myClipboard.setPrimaryClip(ClipData.newPlainText("text", message));
    }
}
