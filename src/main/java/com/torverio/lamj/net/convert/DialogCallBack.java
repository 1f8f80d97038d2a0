package com.torverio.lamj.net.convert;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * JsonCallBack that shows a non-cancelable loading dialog on the activity while the request
 * runs.
 */
public abstract class DialogCallBack<T> extends JsonCallBack<T> {

    private final Activity activity;
    private ProgressDialog dialog;

    public DialogCallBack(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onFinish() {
        // A destroyed activity has already dropped the dialog's window.
        if (!activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
