/*
 * Works on the chat tab that MainActivity shows first, whose categories come from the test server.
 * It checks the banner text, the colour a category gives its title and its sub-category cells, and
 * that a cell opens ChatDetailActivity with its id and title. Pull-to-refresh reloads the server's
 * current data, a failed pull keeps the list already shown, and search opens only after login.
 */
package com.torverio.lamj.ui.chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.mine.LoginActivity;
import com.torverio.lamj.ui.search.SearchActivity;

import org.junit.Test;

import apistub.ApiServer;

public class ChatFragmentTest extends TestSupport {

    /** The chat tab as MainActivity opens it first, once its categories have arrived. */
    private View chatTab(int categories) {
        MainActivity main = start(MainActivity.class);
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.realcontent).getView();
        RecyclerView ry = tab.findViewById(R.id.ry);
        // Categories arrive asynchronously, so the helper waits for the expected count before
        // returning the tab.
        waitUntil(() -> ry.getAdapter().getItemCount() == categories);
        return tab;
    }

    @Test
    public void showsColouredCategoriesAndOpensASubCategory() {
        View tab = chatTab(3);
        TextView banner = tab.findViewById(R.id.tv_msg);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("每日更新恋爱话术，会员可无限查看和搜索", banner.getText().toString());
        // Child 1 is the second category. Its colour is applied to both its title and its cells.
        View row = ((RecyclerView) tab.findViewById(R.id.ry)).getChildAt(1);
        TextView title = row.findViewById(R.id.tv_title);
        assertEquals("暧昧升温", title.getText().toString());
        assertEquals(0xFF7B61FF, title.getCurrentTextColor());
        RecyclerView grid = row.findViewById(R.id.ry);
        assertEquals(5, grid.getAdapter().getItemCount());
        TextView cell = (TextView) grid.getChildAt(1);
        assertEquals("邀约见面", cell.getText().toString());
        assertEquals(0xFF7B61FF, cell.getCurrentTextColor());

        click(cell);
        Intent next = nextStarted();
        assertEquals(ChatDetailActivity.class.getName(), next.getComponent().getClassName());
        // The sub-category id is passed as a string extra.
        assertEquals("202", next.getStringExtra("cat_id"));
        assertEquals("邀约见面", next.getStringExtra("title"));
    }

    @Test
    public void pullReloadsAndHidesAnEmptyBanner() {
        View tab = chatTab(3);
        // An empty title must hide the banner after the reload.
        server.data().put("chatTitle", "");
        // Removing the first category makes the former second one first.
        server.data().getJSONArray("chatCats").remove(0);
        pullToRefresh(tab.findViewById(R.id.smart));
        RecyclerView ry = tab.findViewById(R.id.ry);
        waitUntil(() -> ry.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_msg).getVisibility());
        // Gives the RecyclerView time to lay out the new rows before child 0 is read.
        settle(100);
        assertEquals("暧昧升温", ((TextView) ry.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void failedPullKeepsTheShownCategories() {
        View tab = chatTab(3);
        // With the server stopped the pull fails, and the three shown categories must stay.
        server.stop();
        pullToRefresh(tab.findViewById(R.id.smart));
        RecyclerView ry = tab.findViewById(R.id.ry);
        assertEquals(3, ry.getAdapter().getItemCount());
        assertEquals("暧昧升温", ((TextView) ry.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        // Replaces the stopped server with a new one on the same port with the same stub data.
        server = ApiServer.start(apiPort(), "stubs/api-data.json");
    }

    @Test
    public void searchNeedsLogin() {
        View search = chatTab(3).findViewById(R.id.fl_search);
        click(search);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        login(false);
        // The same view opens search after login, so the login check runs on every click.
        click(search);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
