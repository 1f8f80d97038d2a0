package com.torverio.lamj.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.torverio.lamj.callBack.NotifyListener;

/**
 * Alipay payment: runs the pay task off the main thread and reports its resultStatus
 * ("9000" = paid) to the listener on the main thread.
 */
public class AlPayHelper {

    public static void pay(final Activity act, final String alipayForm, final NotifyListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String resultStatus = new PayTask(act).payV2(alipayForm, true).get("resultStatus");
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onNotify(resultStatus, null);
                    }
                });
            }
        }).start();
    }
}
