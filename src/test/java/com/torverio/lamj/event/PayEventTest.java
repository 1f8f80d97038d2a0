/*
 * Checks that a PayEvent posted on the default EventBus after a plain user turns VIP resets four
 * paged lists. These are the chat detail list, the search results and the two pages of
 * MainActivity's second tab. Each list drops its extra eleventh row and reloads from its first
 * page. The lists are opened and filled as the plain user, the stored user is then replaced with
 * the VIP one, and the event is posted. Straight after the post each list must hold 10 rows and
 * accept a load-more; after a second of looper time, the later pages arrive.
 */
package com.torverio.lamj.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.chat.ChatDetailActivity;
import com.torverio.lamj.ui.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

public class PayEventTest extends TestSupport {

    /**
     * Waits until the adapter holds exactly the given count and returns the same list for
     * chaining.
     */
    private static RecyclerView rows(RecyclerView ry, int rows) {
        waitUntil(() -> ry.getAdapter().getItemCount() == rows);
        return ry;
    }

    /**
     * Pages made by a FragmentPagerAdapter carry the tag "android:switcher:<pager id>:<position>",
     * which is how the page fragment is found after switching.
     */
    private static RecyclerView page(Fragment practice, int i, int rows) {
        ((ViewPager) practice.getView().findViewById(R.id.vp)).setCurrentItem(i);
        Fragment page = practice.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
        return rows(page.getView().findViewById(R.id.ry), rows);
    }

    @Test
    public void afterPayingTheListsPageAndDropTheUpgradeFooter() {
        login(false);
        JSONArray contents = server.data().getJSONArray("contents");
        // Appends copies of contents 12 to 17, six entries, so the lists that page through
        // contents have more rows to load later.
        for (int i = 12; i < 18; i++) {
            contents.add(contents.getJSONObject(i).clone());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class).putExtra("cat_id", "101");
        RecyclerView chat = rows(start(ChatDetailActivity.class, intent).findViewById(R.id.ry), 11);
        SearchActivity search = start(SearchActivity.class);
        // Sets the current focus on the search field, so code that reads the activity's focused
        // view finds it.
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.et_search));
        ((EditText) search.findViewById(R.id.et_search)).setText("你");
        click(search.findViewById(R.id.icon_search));
        RecyclerView found = rows(search.findViewById(R.id.ry), 11);
        MainActivity main = start(MainActivity.class);
        // Taps the second tab; its fragment is then read from the realcontent container.
        click(((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1));
        Fragment practice = main.getSupportFragmentManager().findFragmentById(R.id.realcontent);
        RecyclerView examples = page(practice, 0, 11);
        RecyclerView shows = page(practice, 1, 11);

        // The VIP user is stored before the post, so handlers that read the stored user see the
        // new level.
        login(true);
        EventBus.getDefault().post(new PayEvent());
        List<RecyclerView> lists = Arrays.asList(chat, found, examples, shows);
        for (RecyclerView ry : lists) {
            // Asserted with no looper run after the post: each list is already back to 10 rows.
            assertEquals(10, ry.getAdapter().getItemCount());
            // autoLoadMore must return true, meaning the layout accepts a load-more right away for
            // every list.
            assertTrue(((SmartRefreshLayout) ry.getParent()).autoLoadMore());
        }
        // Advances the looper clock by 1 s so the load-more animations run and their requests go
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rows(chat, 11);
        // Search results grow to 18 rows, more than the other lists, since they page past the
        // first 10.
        rows(found, 18);
        rows(examples, 12);
        rows(shows, 12);
    }
}
