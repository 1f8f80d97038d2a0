/*
 * Checks the search screen against the server's answers: a VIP search lists the matching lines, a
 * non-VIP user with a single free search gets a toast for an empty word, a no-data row for a word
 * with no results and then the VIP dialog, and a new word after a load-more starts again from its
 * first page. Every test opens the screen through open, so the focused view is set on the activity
 * shadow before any search is sent.
 */
package com.torverio.lamj.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.dialog.CommonDialog;
import com.torverio.lamj.ui.mine.UpGradeVipActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

public class SearchActivityTest extends TestSupport {

    /**
     * The search screen; the host's activity shadow answers getCurrentFocus only with a view set
     * on it, so it is given the view the window focused (the word field, as on a device).
     */
    private static SearchActivity open() {
        SearchActivity act = start(SearchActivity.class);
        shadowOf(act).setCurrentFocus(act.getWindow().getDecorView().findFocus());
        return act;
    }

    @Test
    public void vipFindsLinesWithTheWord() {
        login(true);
        SearchActivity act = open();
        EditText word = act.findViewById(R.id.et_search);
        word.setText("你");
        // The keyboard's send action starts the search here, where the other tests use the search
        // buttons.
        word.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView ry = act.findViewById(R.id.ry);
        waitUntil(() -> ry.getAdapter().getItemCount() == 10);
        settle(100);
        // Each result row holds its own nested list, also with id ry, of the dialogue's lines; the
        // first line of the first row is checked.
        RecyclerView lines = ry.getChildAt(0).findViewById(R.id.ry);
        assertEquals("你是谁啊？", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void emptyWordNoResultAndUsedUpAllowance() {
        login(false);
        // With one free search, the empty-word tap below runs no search, the search for 火星 uses up
        // the allowance and the following one is refused.
        server.data().put("freeSearches", 1);
        SearchActivity act = open();
        click(act.findViewById(R.id.fl_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) act.findViewById(R.id.et_search)).setText("火星");
        click(act.findViewById(R.id.icon_search));
        RecyclerView ry = act.findViewById(R.id.ry);
        waitUntil(() -> ry.getAdapter().getItemCount() == 2);
        settle(100);
        ArrayList<View> empty = new ArrayList<>();
        // The no-data text must appear in exactly one view of the list.
        ry.findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, empty.size());

        // No dialog is up before the second search, so the dialog awaited next can only come from
        // that search.
        assertNull(dialog(act, CommonDialog.class));
        click(act.findViewById(R.id.icon_search));
        waitUntil(() -> dialog(act, CommonDialog.class) != null);
        click(dialog(act, CommonDialog.class).getView().findViewById(R.id.tv_btn));
        assertEquals(UpGradeVipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void searchButtonStartsANewWordFromItsFirstPage() {
        login(true);
        SearchActivity act = open();
        EditText word = act.findViewById(R.id.et_search);
        RecyclerView ry = act.findViewById(R.id.ry);
        word.setText("你");
        click(act.findViewById(R.id.fl_search));
        waitUntil(() -> ry.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) ry.getParent()).autoLoadMore();
        // idleFor moves the main looper's clock on by a second, so work the load-more posted with
        // a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> ry.getAdapter().getItemCount() == 18);
        // A new word through the search button must replace the 18 rows with the new word's single
        // row rather than add to them.
        word.setText("情人节");
        click(act.findViewById(R.id.fl_search));
        waitUntil(() -> ry.getAdapter().getItemCount() == 1);
    }
}
