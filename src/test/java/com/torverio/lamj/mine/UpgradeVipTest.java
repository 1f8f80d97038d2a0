package com.torverio.lamj.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXPayStub;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.event.PayEvent;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.mine.UpGradeVipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class UpgradeVipTest extends TestSupport {

    private int payEvents;
    private UpGradeVipActivity vip;

    @Subscribe
    public void onPay(PayEvent event) {
        payEvents++;
    }

    /** A plain user whom the stand-in already reports as VIP, as once a payment has reached it. */
    @Before
    public void openAsPlainUser() {
        login(false);
        JSONArray users = server.data().getJSONArray("users");
        users.getJSONObject(users.size() - 1).fluentPut("user_level", 1).put("user_expire_time", 2145916800);
        EventBus.getDefault().register(this);
        vip = start(UpGradeVipActivity.class);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /** Taps a plan, then a channel of the pay dialog; waits until the order's answer is handled. */
    private void pay(int plan, int channel) {
        click(vip.findViewById(plan));
        click(dialog(vip, CommonDialog.class).getView().findViewById(channel));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle(300);
    }

    private void assertOrder(JSONObject order, double price, int timeType, int channel) {
        assertEquals(price, order.getDoubleValue("price"), 0.001);
        assertEquals(timeType, order.getIntValue("level_time_type"));
        assertEquals(channel, order.getIntValue("pay_service"));
    }

    @Test
    public void paidAlipayRefreshesTheUserAndPostsPayEvent() {
        assertTrue(vip.findViewById(R.id.dot_1).getLayoutParams().width > vip.findViewById(R.id.dot_2).getLayoutParams().width);
        PayTask.setNextResultStatus("9000");
        pay(R.id.btn_vip_month, R.id.fl_ali);
        waitUntil(() -> payEvents == 1);
        assertTrue(SpManager.isVip());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertOrder(server.orders().get(0), 28, 1, 1);
    }

    @Test
    public void unpaidWechatChangesNothingPaidOneUpgrades() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        pay(R.id.btn_vip_year, R.id.fl_wx);
        assertEquals(0, payEvents);
        assertFalse(SpManager.isVip());

        WXPayStub.setNextErrCode(0);
        pay(R.id.btn_vip_quarterly, R.id.fl_wx);
        waitUntil(() -> payEvents == 1);
        assertTrue(SpManager.isVip());
        List<JSONObject> orders = server.orders();
        assertOrder(orders.get(0), 198, 3, 2);
        assertOrder(orders.get(1), 78, 2, 2);
    }
}
