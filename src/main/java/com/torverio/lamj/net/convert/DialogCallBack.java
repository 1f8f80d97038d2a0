package com.torverio.lamj.net.convert;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * JsonCallBack that shows a non-cancelable loading dialog on the activity while the request
 * runs. No dialog is shown when the activity is already finishing.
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
        if (activity.isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onFinish() {
        // A destroyed activity has already dropped the dialog's window.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
