/*
 * Buys VIP plans in UpGradeVipActivity against the test server, with the payment SDK entry points
 * replaced by stubs whose next result is set before each purchase. Each test registers on the
 * default EventBus in `@Before` and counts PayEvent posts, then unregisters in `@After` so the
 * instance stops receiving events from later tests. `pay()` taps a plan and a channel. For a paid
 * case it also calls the server's notify endpoint, and it returns once the dialog has closed. The
 * assertions then check the stored VIP state, the orders the server recorded, and side effects
 * such as an open chat list losing its footer.
 */
package com.torverio.lamj.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXPayStub;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.event.PayEvent;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.chat.ChatDetailActivity;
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

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class UpgradeVipTest extends TestSupport {

    /**
     * The tests wait for exact counts, so a duplicate post would show up as 2.
     */
    private int payEvents;
    private UpGradeVipActivity vip;

    @Subscribe
    public void onPay(PayEvent event) {
        payEvents++;
    }

    @Before
    public void openAsPlainUser() {
        // A non-VIP account, so the purchase is what makes the user VIP.
        login(false);
        EventBus.getDefault().register(this);
        vip = start(UpGradeVipActivity.class);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Taps a plan, then a channel of the pay dialog; waits until the order's answer is handled.
     * When the provider pays, it tells the server that the new order is paid before the app hears
     * the payment's answer.
     */
    private void pay(int plan, int channel, boolean providerPays) throws Exception {
        // The order this purchase creates will sit at index `before` in the server's list.
        int before = server.orders().size();
        click(vip.findViewById(plan));
        assertTrue(dialog(vip, CommonDialog.class).getView().findViewById(channel).performClick());
        long end = System.currentTimeMillis() + 10000;
        // Only a paid case waits for the order, because the notify call needs its trade number.
        // The wait is bounded at 10 s.
        while (providerPays && server.orders().size() == before) {
            assertTrue("no order", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        if (providerPays) {
            // This posts the order's out_trade_no to pay.notify, marking the order paid on the
            // server. The response is closed to release the connection.
            RequestBody form = new FormBody.Builder().add("out_trade_no", server.orders().get(before).getString("trade_no")).build();
            String url = RuntimeEnvironment.getApplication().getString(R.string.api_base_url) + "pay.notify";
            new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute().close();
        }
        // The pay dialog closes once the order's answer has been handled. `settle` then gives the
        // follow-up screen updates time to run.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle(300);
    }

    private void assertOrder(JSONObject order, double price, int timeType, int channel) {
        assertEquals(price, order.getDoubleValue("price"), 0.001);
        assertEquals(timeType, order.getIntValue("level_time_type"));
        assertEquals(channel, order.getIntValue("pay_service"));
    }

    @Test
    public void paidAlipayRefreshesTheUserAndUnlocksTheLists() throws Exception {
        assertTrue(vip.findViewById(R.id.dot_1).getLayoutParams().width > vip.findViewById(R.id.dot_2).getLayoutParams().width);
        Intent lines = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class).putExtra("cat_id", "101");
        // As a non-VIP this list holds 11 items, the last being the upgrade footer. After the
        // purchase it must drop to 10, which shows that an already open screen is refreshed.
        RecyclerView chat = start(ChatDetailActivity.class, lines).findViewById(R.id.ry);
        waitUntil(() -> chat.getAdapter().getItemCount() == 11);
        // The stub hands this status to the app on the next PayTask call. With it, the app reports
        // success.
        PayTask.setNextResultStatus("9000");
        pay(R.id.btn_vip_month, R.id.fl_ali, true);
        waitUntil(() -> payEvents == 1);
        assertTrue(SpManager.isVip());
        // The expiry is about now plus 30 days in seconds (30 × 86400 = 2,592,000), allowing 60 s
        // between the server's and the test's clocks.
        assertEquals(System.currentTimeMillis() / 1000 + 30 * 86400, SpManager.getUserInfo().getUser_expire_time(), 60);
        assertEquals(10, chat.getAdapter().getItemCount());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Month plan: price 28, level_time_type 1, pay_service 1.
        assertOrder(server.orders().get(0), 28, 1, 1);
    }

    @Test
    public void unpaidWechatChangesNothingPaidOneUpgrades() throws Exception {
        // Registering a package with this name makes the app's installed-check for the wx channel
        // pass under Robolectric.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The order is created but never notified as paid, so no PayEvent is posted and the user
        // stays a non-VIP.
        pay(R.id.btn_vip_year, R.id.fl_wx, false);
        assertEquals(0, payEvents);
        assertFalse(SpManager.isVip());

        // The stub hands this error code to the app on the next payment.
        WXPayStub.setNextErrCode(0);
        pay(R.id.btn_vip_quarterly, R.id.fl_wx, true);
        waitUntil(() -> payEvents == 1);
        assertTrue(SpManager.isVip());
        List<JSONObject> orders = server.orders();
        // Orders are listed in creation order: the unpaid yearly one (198, type 3) first, then the
        // paid quarterly one (78, type 2). Both use pay_service 2.
        assertOrder(orders.get(0), 198, 3, 2);
        assertOrder(orders.get(1), 78, 2, 2);
    }
}
