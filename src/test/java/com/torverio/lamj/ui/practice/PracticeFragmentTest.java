/*
 * Drives the practice tab of the main screen, whose ViewPager holds an example page and a show
 * page, each listing rows in a RecyclerView. Each test opens the tab as a user would, waits for a
 * page's list to reach a row count, then taps rows or tabs or pulls to refresh, and checks which
 * activity or dialog follows. The login call made before or during a test decides whether a tap
 * asks for login, asks for VIP or opens the detail screen.
 */
package com.torverio.lamj.ui.practice;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.mine.UpGradeVipActivity;

import org.junit.Test;

public class PracticeFragmentTest extends TestSupport {

    /** The practice tab, reached as the user does: MainActivity, then its second bottom tab. */
    private static Fragment practiceTab() {
        MainActivity main = start(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        click(host.getTabWidget().getChildTabViewAt(1));
        // The fragment in the realcontent container after the tap is taken to be the practice tab.
        return main.getSupportFragmentManager().findFragmentById(R.id.realcontent);
    }

    /** The list of a page once it holds the given number of rows (items and footer). */
    private static RecyclerView list(Fragment practice, Class<?> page, int rows) {
        // Pages are children of the tab's own fragment manager; the first instance of the page
        // class is used, and a page not yet created fails the test.
        for (Fragment f : practice.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView ry = f.getView().findViewById(R.id.ry);
                // The count is reached once the adapter has the loaded rows; row views are read
                // only after the settle call that follows.
                waitUntil(() -> ry.getAdapter().getItemCount() == rows);
                settle(100);
                return ry;
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /**
     * getChildAt gives the i-th laid-out child, which matches adapter position i only while the
     * list is not scrolled.
     */
    private static String title(RecyclerView ry, int i) {
        return ((TextView) ry.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pagesShowBothTypesAndAnItemOpensItsExample() {
        login(false);
        Fragment practice = practiceTab();
        View root = practice.getView();
        RecyclerView examples = list(practice, ChatExampleFragment.class, 11);
        assertEquals("第一次约会聊什么不冷场", title(examples, 0));

        ((ViewPager) root.findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView shows = list(practice, ChatShowFragment.class, 7);
        assertEquals(View.GONE, root.findViewById(R.id.line_1).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.line_2).getVisibility());
        assertEquals("朋友圈评论逆袭案例", title(shows, 1));
        // Tapping the second show row starts ExampleDetailActivity with that row's content id in
        // content_id.
        click(shows.getChildAt(1));
        Intent next = nextStarted();
        assertEquals(ExampleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", next.getStringExtra("content_id"));

        // Tapping the first tab frame moves the pager back to page 0 and swaps the underlines
        // back.
        click(root.findViewById(R.id.fl_tab_1));
        assertEquals(0, ((ViewPager) root.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(View.VISIBLE, root.findViewById(R.id.line_1).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.line_2).getVisibility());
    }

    @Test
    public void itemNeedsLoginAndPaidItemsAskForVip() {
        Fragment practice = practiceTab();
        RecyclerView examples = list(practice, ChatExampleFragment.class, 11);
        // Before any login, tapping a row opens LoginActivity instead of the detail screen.
        click(examples.getChildAt(0));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login(false);
        assertEquals("她说“呵呵”该怎么接", title(examples, 2));
        // After login the third row asks for VIP: its tap shows the limit dialog, found by tag
        // among the tab's child fragments, whose button opens UpGradeVipActivity.
        click(examples.getChildAt(2));
        CommonDialog limit = (CommonDialog) practice.getChildFragmentManager().findFragmentByTag("showSearchLimitDialog");
        click(limit.getView().findViewById(R.id.tv_btn));
        assertEquals(UpGradeVipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void refreshWithNothingLeftShowsNoOldItems() {
        login(false);
        Fragment practice = practiceTab();
        RecyclerView examples = list(practice, ChatExampleFragment.class, 11);
        ((ViewPager) practice.getView().findViewById(R.id.vp)).setCurrentItem(1);
        RecyclerView shows = list(practice, ChatShowFragment.class, 7);
        // Emptying the contents array of the server data leaves every later answer for either page
        // without items.
        server.data().getJSONArray("contents").clear();
        pullToRefresh((SmartRefreshLayout) shows.getParent());
        settle(100);
        // A child count equal to the adapter count shows that no row views from before the refresh
        // are left behind.
        assertEquals(shows.getAdapter().getItemCount(), shows.getChildCount());
        ((ViewPager) practice.getView().findViewById(R.id.vp)).setCurrentItem(0);
        pullToRefresh((SmartRefreshLayout) examples.getParent());
        settle(100);
        assertEquals(examples.getAdapter().getItemCount(), examples.getChildCount());
    }
}
