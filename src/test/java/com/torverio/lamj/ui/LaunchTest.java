/*
 * Starts SplashAtivity and MainActivity under Robolectric. On a first run AgreeDialog appears.
 * Agreeing clears the first-open flag, reads the device id from ANDROID_ID (with the phone-state
 * permission granted), and then opens MainActivity after a delay. Later runs show no dialog.
 * MainActivity builds four tabs, sets the JPush alias and tag from the login, refreshes the user
 * from the server, and offers an optional update when the server reports a newer version.
 */
package com.torverio.lamj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.alibaba.fastjson.JSONArray;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.dialog.AgreeDialog;
import com.torverio.lamj.dialog.UpdateDialog;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.utils.DeviceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

public class LaunchTest extends TestSupport {

    @Test
    public void firstRunAgreesThenOpensMainAfterThreeSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        // Cleared so the next assertion proves that agreeing read the id, rather than finding one
        // cached by another test.
        DeviceUtil.mDeviceId = "";
        SplashAtivity splash = start(SplashAtivity.class);
        AgreeDialog agree = dialog(splash, AgreeDialog.class);
        assertNotNull(agree);
        click(agree.getView().findViewById(R.id.tv_know));
        assertFalse(SpManager.getOpenFirst());
        assertEquals("a1b2c3d4", DeviceUtil.mDeviceId);
        long t0 = System.currentTimeMillis();
        waitUntil(splash::isFinishing);
        // Measured from the agreement; 2500 ms leaves some slack below the three seconds in the
        // test's name.
        assertTrue(System.currentTimeMillis() - t0 >= 2500);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunsSkipTheAgreement() {
        // As after an earlier agreement.
        SpManager.setOpenFirst(false);
        SplashAtivity splash = start(SplashAtivity.class);
        assertNull(dialog(splash, AgreeDialog.class));
    }

    @Test
    public void mainRefreshesLoginSetsPushAndOffersOptionalUpdate() {
        login(false);
        // The stand-in now knows the user as VIP, the app not yet: the refresh must bring it.
        JSONArray users = server.data().getJSONArray("users");
        // Setting user_level 1 and an expiry on the last user makes isVip true once the app has
        // refreshed.
        users.getJSONObject(users.size() - 1).fluentPut("user_level", 1).put("user_expire_time", 2145916800);
        // A version newer than the app's, which triggers the update dialog.
        server.data().getJSONObject("update").put("latestVersion", "1.1.0");
        MainActivity main = start(MainActivity.class);
        assertEquals(4, ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getTabCount());
        // The alias is the logged-in user's number.
        assertEquals("13900000002", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().contains("login"));
        waitUntil(() -> SpManager.isVip() && dialog(main, UpdateDialog.class) != null);
        View update = dialog(main, UpdateDialog.class).getView();
        assertEquals("升级到新版本", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) update.findViewById(R.id.tv_desc)).getText().toString().startsWith("1. 新增节日祝福话术"));
        // A visible cancel button marks the update as optional.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
    }
}
