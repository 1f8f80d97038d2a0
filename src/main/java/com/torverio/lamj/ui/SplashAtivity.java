/*
 * Shows the splash screen and gates entry to the main screen. On first launch, a dialog that
 * cannot be cancelled asks for agreement, and only a click on it clears the first-open flag and
 * continues. After that (or right away on later launches) the READ_PHONE_STATE permission is
 * requested. Its grant result is passed to DeviceUtil.getDeviceId, and the flow continues whether
 * or not it was granted. Three seconds later MainActivity opens and the splash finishes, unless
 * the splash was destroyed first.
 */
package com.torverio.lamj.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseActivity;
import com.torverio.lamj.dialog.AgreeDialog;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.utils.DeviceUtil;
import com.torverio.lamj.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashAtivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState) {
        setImageBar();
        if (SpManager.getOpenFirst()) {
            AgreeDialog agreeDialog = new AgreeDialog();
            agreeDialog.setCancelable(false);
            agreeDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    agreeDialog.dismiss();
                    // The flag is cleared only on a click, so if the app is closed before
                    // agreeing, the dialog appears again on the next launch.
                    SpManager.setOpenFirst(false);
                    dealHandle();
                }
            });
            agreeDialog.show(getSupportFragmentManager(), "");
        } else {
            dealHandle();
        }
    }


    private void dealHandle() {
        // With a single permission, the request emits one Boolean: granted or not.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Both branches go on to start(); only the flag given to getDeviceId
                        // differs.
                        if (granted) {
                            DeviceUtil.getDeviceId(true);
                            start();
                        } else {
                            DeviceUtil.getDeviceId(false);
                            start();
                        }
                    }
                });
    }


    private void start() {
        // bindUntilEvent(DESTROY) disposes the timer if the splash is destroyed within the 3
        // seconds, so MainActivity is not launched from a dead activity.
        Observable.timer(3, TimeUnit.SECONDS)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ActivityManager.startActivity(mContext, MainActivity.class);
                        // Finishing removes the splash from the back stack, so back from
                        // MainActivity does not return here.
                        finish();
                    }
                });
    }
}
