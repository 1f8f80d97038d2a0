/*
 * Checks MainActivity's tab host. Tab text colours follow the selection, and the goods tab shows
 * GoodsFragment and reloads its products exactly once when revisited. For a logged-out user the
 * mine tab starts LoginActivity without switching tabs, and back asks for a second press. Colours
 * are compared as ARGB ints read from each tab's tv_tab_name.
 */
package com.torverio.lamj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.ui.goods.GoodsFragment;
import com.torverio.lamj.ui.mine.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainTabsTest extends TestSupport {

    private static final int SELECTED = 0xFFFF4E7E;
    private static final int NORMAL = 0xFF999999;

    private static int color(TabWidget tabs, int i) {
        return ((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.tv_tab_name)).getCurrentTextColor();
    }

    @Test
    public void tappingTheGoodsTabShowsItsPage() {
        MainActivity main = start(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        assertEquals(SELECTED, color(tabs, 0));
        click(tabs.getChildTabViewAt(2));
        assertEquals(2, host.getCurrentTab());
        // The selected tab's fragment is placed in realcontent.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realcontent) instanceof GoodsFragment);
        assertEquals(NORMAL, color(tabs, 0));
        assertEquals(SELECTED, color(tabs, 2));

        // Back on the tab after another one: its pages show their products again, once.
        click(tabs.getChildTabViewAt(0));
        click(tabs.getChildTabViewAt(2));
        View goods = main.getSupportFragmentManager().findFragmentById(R.id.realcontent).getView();
        // Waits until the list exists and holds more than one item. `settle` then lets any late
        // second load arrive, so the count below can reveal it.
        waitUntil(() -> goods.findViewById(R.id.ry) != null
                && ((RecyclerView) goods.findViewById(R.id.ry)).getAdapter().getItemCount() > 1);
        settle(300);
        BaseQuickAdapter<?, ?> picks = (BaseQuickAdapter<?, ?>) ((RecyclerView) goods.findViewById(R.id.ry)).getAdapter();
        // Exactly 10: a repeated or appended load would make the list longer.
        assertEquals(10, picks.getData().size());
    }

    @Test
    public void mineTabNeedsLoginAndBackAsksTwice() {
        MainActivity main = start(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        TabWidget tabs = host.getTabWidget();
        click(tabs.getChildTabViewAt(3));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The mine tap does not switch tabs, so tab 0 stays current and keeps the selected colour.
        assertEquals(0, host.getCurrentTab());
        assertEquals(SELECTED, color(tabs, 0));
        assertEquals(NORMAL, color(tabs, 3));

        // A second press within 2 s ends the process (System.exit), which a test cannot run. The
        // host's clock starts near 0, so it is moved past the first 2 s (a device's uptime is).
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        main.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        // Another 2100 ms puts the second press outside the 2 s window, so it only shows the toast
        // again and does not exit.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        // Reset so the assertion below sees a new toast, not the one left by the first press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
    }
}
