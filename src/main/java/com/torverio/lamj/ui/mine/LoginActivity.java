/*
 * Logs a user in with a phone number and an SMS code. The code button checks the number, calls
 * "kml.util.sms", and on success starts a 60-second countdown that keeps the button unclickable.
 * The login button checks that both fields are filled and posts "la.t.login". A successful login
 * stores the returned user, sets the login flag and replaces this screen with MainActivity. A long
 * press on the icon opens the scanner, while off and getUrl show dialogs for choosing an
 * environment or opening a typed link.
 */
package com.torverio.lamj.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.torverio.lamj.R;
import com.torverio.lamj.base.BaseActivity;
import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.databinding.ActivityLoginBinding;
import com.torverio.lamj.manager.ActivityManager;
import com.torverio.lamj.manager.JpushManager;
import com.torverio.lamj.manager.NetParamsManager;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.net.api.ServiceApi;
import com.torverio.lamj.net.convert.DialogCallBack;
import com.torverio.lamj.net.convert.JsonCallBack;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.ScanActivity;
import com.torverio.lamj.utils.DialogUtil;
import com.torverio.lamj.utils.MisUtil;
import com.torverio.lamj.utils.RxUtil;
import com.torverio.lamj.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity
{

    private ActivityLoginBinding mBinding;

    @Override
    protected int getLayout()
    {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding, Bundle savedInstanceState)
    {
        mBinding = (ActivityLoginBinding) viewDataBinding;
        setBarColor(android.R.color.white);

        initClick();
    }

    private void initClick()
    {
        mBinding.tvBtnCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String mobile = mBinding.etTel.getText().toString();
                // Empty text is rejected before the format check, and either failure shows the
                // same toast.
                if (!mobile.isEmpty() && MisUtil.isTelephonNumber(mobile))
                {
                    requestCode(mobile);
                } else
                {
                    ToastUtil.showLong(R.string.login_tel_error);
                }
            }
        });

        mBinding.tvLoginBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String tel = mBinding.etTel.getText().toString();
                String code = mBinding.etCode.getText().toString();
                // Only emptiness is checked here; the number's format is checked only when a code
                // is requested.
                if (TextUtils.isEmpty(tel))
                {
                    ToastUtil.showLong(R.string.tel_empty);
                } else if (TextUtils.isEmpty(code))
                {
                    ToastUtil.showLong(R.string.code_empty);
                } else
                {
                    requestLogin(tel, code);
                }
            }
        });

        mBinding.ivIcon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ScanActivity.class);
                intent.putExtra("bar_bg_color", android.R.color.white);
                intent.putExtra("title_color", R.color.color_333333);
                // Request code 1 is shared by both scanner entry points in this class.
                startActivityForResult(intent, 1);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        mBinding.tvStatement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlManager.parseUrl(mContext,"http://app.example/loveAgreement.html");
            }
        });

    }



    private void requestCode(String mobile)
    {
        ServiceApi.getInstance().post4Java("kml.util.sms", NetParamsManager.verifyCode(mobile), new JsonCallBack<String>(this)
        {
            @Override
            public void succeed(String result)
            {
                // The countdown starts only after the server accepts the request, so a failed send
                // leaves the button usable.
                countTime();
            }
        });
    }

    private void requestLogin(String mobile, String code)
    {
        ServiceApi.getInstance().post4Java("la.t.login", NetParamsManager.login(mobile, code), new DialogCallBack<UserInfoBean>(LoginActivity.this)
        {
            @Override
            public void succeed(UserInfoBean userInfo)
            {
                // The stored user and login flag written here are what MineFragment reads back on
                // resume.
                JpushManager.setAliasAndTags();
                SpManager.setUserInfo(userInfo);
                SpManager.setIsLogin(true);
                ActivityManager.startActivity(mContext, MainActivity.class);
                // Finishing removes the login screen, so going back from MainActivity does not
                // return to it.
                finish();
            }
        });
    }

    private void countTime()
    {
        // Emits 0, 1, 2 and onward every second, starting at once. take(61) stops after tick 60,
        // so the label runs from 60s down to 1s and then resets.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .doOnSubscribe(new Consumer<Disposable>()
                {
                    @Override
                    public void accept(Disposable disposable) throws Exception
                    {
                        // Made unclickable at subscription, so repeated taps cannot send another
                        // code or start a second countdown.
                        mBinding.tvBtnCode.setClickable(false);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.<Long>rxSchedulerHelper())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>()
                {
                    @Override
                    public void accept(Long tick) throws Exception
                    {
                        // Tick 0 shows 60s, and tick 60 gives 0, which makes the button clickable
                        // again and restores its label.
                        long time = 60 - tick;
                        if (time == 0)
                        {
                            mBinding.tvBtnCode.setClickable(true);
                            mBinding.tvBtnCode.setText("获取验证码");
                        } else
                        {
                            mBinding.tvBtnCode.setText(time + "s");
                        }
                    }
                });
    }

    private void off() {
        // Choices map by index into the env array: 0 and 1 set the test flag, 2 opens a URL
        // prompt, and 3 opens the scanner.
        DialogUtil.showSelectDialog(LoginActivity.this,R.array.env,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (which == 0) {
                    SpManager.setTest(true);
                    SpManager.setIsLogin(false);
                    // Login is cleared and the process killed, so the new environment setting
                    // applies from the next launch with the user signed out.
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else  if (which == 1) {
                    SpManager.setTest(false);
                    SpManager.setIsLogin(false);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else  if (which == 2) {
                    getUrl();
                }  else  if (which == 3) {
                    Intent intent = new Intent(mContext, ScanActivity.class);
                    intent.putExtra("bar_bg_color", android.R.color.white);
                    intent.putExtra("title_color", R.color.color_333333);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void getUrl() {
        EditText edtUrl = new EditText(mContext);
        // Prefilled with a scheme prefix that the user completes before pressing Ok.
        edtUrl.setText("redstore://");

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Input URL")
                .setIcon(R.mipmap.logo)
                .setView(edtUrl)
                .setNegativeButton("Cancel", null);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                String url = edtUrl.getText().toString();
                // The typed text goes to UrlManager routing as entered, without any check.
                UrlManager.parseUrl(mContext, url);
            }

        });
        builder.show();
    }
}
