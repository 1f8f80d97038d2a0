package com.torverio.lamj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.bean.UserInfoBean;
import com.torverio.lamj.manager.SpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/** Base of the app's tests: a fresh API stand-in on the app's configured port, and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    protected ApiServer server;

    @Before
    public void startServer() {
        server = ApiServer.start(apiPort(), "stubs/api-data.json");
    }

    /** The port of the app's API setting (api_base_url), where the stand-in must listen. */
    public static int apiPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive there), 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending requests finish: runs the main looper for the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    /** Pulls the layout down to refresh, runs its animations and waits until the refresh has ended. */
    public static void pullToRefresh(SmartRefreshLayout refresh) {
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> !refresh.isRefreshing());
    }

    /**
     * With the API stand-in stopped, scrolls to the list's load-more row until it offers a retry;
     * returns that row with a fresh stand-in running.
     */
    public TextView failedNextPage(RecyclerView ry) {
        server.stop();
        int last = ry.getAdapter().getItemCount() - 1;
        ry.scrollToPosition(last);
        waitUntil(() -> ry.findViewHolderForAdapterPosition(last) != null
                && "加载失败，点击重试".equals(((TextView) ry.findViewHolderForAdapterPosition(last).itemView).getText().toString()));
        server = ApiServer.start(apiPort(), "stubs/api-data.json");
        return (TextView) ry.findViewHolderForAdapterPosition(last).itemView;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The next activity the app started (from any context), or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Stores a logged-in user as LoginActivity does: the stand-in's VIP user, or a new plain one. */
    public UserInfoBean login(boolean vip) {
        UserInfoBean user = new UserInfoBean();
        if (vip) {
            user.setId(1);
            user.setMobile("13800000001");
            user.setToken("vip-test-token");
            user.setUser_level(1);
            user.setUser_expire_time(2145916800);
        } else {
            user.setId(2);
            user.setMobile("13900000002");
            user.setToken("plain-test-token");
            server.data().getJSONArray("users").add(com.alibaba.fastjson.JSON.toJSON(user));
        }
        SpManager.setUserInfo(user);
        SpManager.setIsLogin(true);
        return user;
    }

    /** The shown dialog fragment of the activity with the given class, or null. */
    public static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
