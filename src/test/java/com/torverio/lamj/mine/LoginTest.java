/*
 * Drives LoginActivity under Robolectric against the test API server kept in `server`. The first
 * test asks for a code, runs the 60-second countdown on a virtual clock, then logs in with the
 * code the server issued and checks the stored user and the next screen. The second test checks
 * the field checks, a refused code, and the statement and icon shortcuts. The RxJava computation
 * scheduler is replaced before the activity starts and restored in `finally`, so no other test
 * inherits the virtual clock.
 */
package com.torverio.lamj.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.h5.ExplorerActivity;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.ScanActivity;
import com.torverio.lamj.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class LoginTest extends TestSupport {

    /**
     * Eleven digits. The second test drops the last digit to trigger the format error.
     */
    private static final String MOBILE = "13912345678";

    @Test
    public void smsCodeCountsDownThenLoginStoresUserAndOpensMain() {
        TestScheduler clock = new TestScheduler();
        // This is installed before the activity starts, so the timer created on the button click
        // is scheduled on `clock` rather than in real time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            LoginActivity login = start(LoginActivity.class);
            TextView codeButton = login.findViewById(R.id.tv_btn_code);
            ((TextView) login.findViewById(R.id.et_tel)).setText(MOBILE);
            click(codeButton);
            // The code request goes to the server asynchronously, so the virtual clock's due
            // actions are run repeatedly until the first tick has put "60s" on the button.
            waitUntil(() -> {
                clock.triggerActions();
                return "60s".contentEquals(codeButton.getText());
            });
            assertFalse(codeButton.isClickable());
            // 59 virtual seconds move the label from 60s to 1s. The next second ends the
            // countdown, which restores the button's original text and makes it clickable again.
            clock.advanceTimeBy(59, TimeUnit.SECONDS);
            settle(0);
            assertEquals("1s", codeButton.getText().toString());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            settle(0);
            assertEquals("获取验证码", codeButton.getText().toString());
            assertTrue(codeButton.isClickable());

            ((TextView) login.findViewById(R.id.et_code)).setText(server.lastCode(MOBILE));
            click(login.findViewById(R.id.tv_login_btn));
            // The activity finishes only after the server accepts the login, so this marks the end
            // of the whole flow.
            waitUntil(login::isFinishing);
            UserInfoBean user = SpManager.getUserInfo();
            assertTrue(SpManager.getIsLogin());
            assertEquals(MOBILE, user.getMobile());
            // The stored token must be the one the server data holds for the second entry of its
            // users array.
            assertEquals(server.data().getJSONArray("users").getJSONObject(1).getString("token"), user.getToken());
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // `reset` clears every RxJava hook, not just the computation handler set above.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void checksFieldsAndShowsTheServersRefusal() {
        LoginActivity login = start(LoginActivity.class);
        TextView tel = login.findViewById(R.id.et_tel);
        // The checks run in order: an empty number is caught first, then a malformed number on the
        // code button, then an empty code on the login button.
        click(login.findViewById(R.id.tv_login_btn));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        tel.setText("1391234567");
        click(login.findViewById(R.id.tv_btn_code));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        tel.setText(MOBILE);
        click(login.findViewById(R.id.tv_login_btn));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_code)).setText("000000");
        click(login.findViewById(R.id.tv_login_btn));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpManager.getIsLogin());
        assertFalse(login.isFinishing());

        click(login.findViewById(R.id.tv_statement));
        Intent page = nextStarted();
        assertEquals(ExplorerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.example/loveAgreement.html", page.getStringExtra("url"));
        // A long press on the icon, not a tap, opens the scanner.
        login.findViewById(R.id.iv_icon).performLongClick();
        assertEquals(ScanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
