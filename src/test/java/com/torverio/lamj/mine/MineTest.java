/*
 * Opens MainActivity, switches to its fourth tab, and checks what the mine fragment shows for the
 * stored user: the masked number, the level and the expiry, for a VIP and for a visitor. Logging
 * out must clear the stored login, finish every open activity (including one started separately
 * from the VIP row), and start LoginActivity. The privacy row must open the in-app browser on its
 * page.
 */
package com.torverio.lamj.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.h5.ExplorerActivity;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.mine.MineFragment;
import com.torverio.lamj.ui.mine.UpGradeVipActivity;

import org.junit.Test;

public class MineTest extends TestSupport {

    /** MainActivity with the mine tab tapped: the tab's view. */
    private static View mineTab(MainActivity main) {
        TabWidget tabs = ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget();
        // Index 3 is the mine tab. Its fragment exists only after the tap, so it is looked up in
        // realcontent afterwards.
        click(tabs.getChildTabViewAt(3));
        return ((MineFragment) main.getSupportFragmentManager().findFragmentById(R.id.realcontent)).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheVipAndLogoutClosesAllScreens() {
        // `login(true)` signs in the VIP account, whose number ends in 0001; `login(false)` in the
        // second test gives the one ending in 0002.
        login(true);
        MainActivity main = start(MainActivity.class);
        View mine = mineTab(main);
        // The middle four digits of the number are masked.
        assertEquals("138****0001", text(mine, R.id.tv_tel));
        assertEquals("会员等级：VIP", text(mine, R.id.tv_grade));
        assertEquals("到期时间：2038-01-01", text(mine, R.id.tv_grade_date));
        click(mine.findViewById(R.id.fl_vip));
        Intent vip = nextStarted();
        assertEquals(UpGradeVipActivity.class.getName(), vip.getComponent().getClassName());
        // Started from the captured intent, so logout has a second live activity to close.
        UpGradeVipActivity upgrade = start(UpGradeVipActivity.class, vip);

        click(mine.findViewById(R.id.fl_exist));
        assertFalse(SpManager.getIsLogin());
        // Logout leaves a user object with empty fields rather than none, which is why `getMobile`
        // can be called here.
        assertNull(SpManager.getUserInfo().getMobile());
        assertTrue(main.isFinishing());
        assertTrue(upgrade.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void showsAVisitorAndOpensThePrivacyPage() {
        login(false);
        View mine = mineTab(start(MainActivity.class));
        assertEquals("139****0002", text(mine, R.id.tv_tel));
        assertEquals("会员等级：游客", text(mine, R.id.tv_grade));
        assertEquals("到期时间：无", text(mine, R.id.tv_grade_date));
        // The privacy row passes its page to ExplorerActivity through the "url" extra.
        click(mine.findViewById(R.id.fl_privacy));
        Intent page = nextStarted();
        assertEquals(ExplorerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.example/lovePrivacy.html", page.getStringExtra("url"));
    }
}
