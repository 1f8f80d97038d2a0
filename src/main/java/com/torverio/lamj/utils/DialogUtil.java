/*
 * Shows a list dialog built from the array resource id and passes the tapped item's index to
 * listener.
 */
package com.torverio.lamj.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    public static void showSelectDialog(Context context,int array, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setItems(array,
                listener).show();
    }

}
