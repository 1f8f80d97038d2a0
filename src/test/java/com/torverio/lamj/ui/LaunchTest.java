package com.torverio.lamj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.dialog.AgreeDialog;
import com.torverio.lamj.manager.SpManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends TestSupport {

    @Test
    public void firstRunAgreesThenOpensMainAfterThreeSeconds() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashAtivity splash = start(SplashAtivity.class);
        AgreeDialog agree = dialog(splash, AgreeDialog.class);
        assertNotNull(agree);
        click(agree.getView().findViewById(R.id.tv_know));
        assertFalse(SpManager.getOpenFirst());
        long t0 = System.currentTimeMillis();
        waitUntil(splash::isFinishing);
        assertTrue(System.currentTimeMillis() - t0 >= 2500);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void laterRunsSkipTheAgreement() {
        SpManager.setOpenFirst(false);
        SplashAtivity splash = start(SplashAtivity.class);
        assertNull(dialog(splash, AgreeDialog.class));
    }
}
