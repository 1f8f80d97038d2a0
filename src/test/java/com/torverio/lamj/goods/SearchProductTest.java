/*
 * Robolectric tests for the product search screen: suggestions in a popup while typing, searching
 * by editor action, history tags, recommended keyword tags, sorted result tabs and paging. suggest
 * types into et_search and collects the popup rows. search submits a word the way the keyboard's
 * search key does. results clicks a tab and reads the product ids from that tab's page adapter.
 * Results arrive asynchronously, so the helpers wait until the first item contains the expected
 * word before reading. Some tests change the fake server's product data through addDresses or stop
 * the server so requests fail.
 */
package com.torverio.lamj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.manager.SpManager;
import com.torverio.lamj.ui.adapter.ClassifyDetailAdapter;
import com.torverio.lamj.ui.adapter.TodaySureBuyAdapter;
import com.torverio.lamj.ui.goods.ClassifyDetail;
import com.torverio.lamj.ui.goods.SearchProdutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchProductTest extends TestSupport {

    /** Types the text and returns the suggestion rows once the popup lists answers for it. */
    private static List<TextView> suggest(SearchProdutActivity act, String typed) {
        ((EditText) act.findViewById(R.id.et_search)).setText(typed);
        // rows is cleared at the start of each check so a repeated evaluation never keeps rows
        // from an earlier attempt.
        List<TextView> rows = new ArrayList<>();
        waitUntil(() -> {
            rows.clear();
            // The popup is fetched anew on each check, and rows are only collected while it is
            // showing, so a hidden or missing popup yields an empty list and the wait goes on.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView list = pop == null ? null : pop.getContentView().findViewById(R.id.ry_search);
            for (int i = 0; list != null && pop.isShowing() && i < list.getChildCount(); i++) {
                rows.add(list.getChildAt(i).findViewById(R.id.tv));
            }
            // Requiring the first row to contain the typed text skips rows still listing
            // suggestions for the previous word, e.g. 连衣 rows just after 口红 was typed.
            return !rows.isEmpty() && rows.get(0).getText().toString().contains(typed);
        });
        return rows;
    }

    private static List<String> texts(List<TextView> views) {
        List<String> texts = new ArrayList<>();
        for (TextView v : views) texts.add(v.getText().toString());
        return texts;
    }

    private static void search(SearchProdutActivity act, String word) {
        EditText et = act.findViewById(R.id.et_search);
        // Focus is set both on the view and on the shadow activity before the text and
        // IME_ACTION_SEARCH are sent, matching a press of the keyboard's search key; an empty word
        // is allowed and is how the history test triggers its toast.
        et.requestFocus();
        shadowOf(act).setCurrentFocus(et);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Ids of the products the result tab shows, once the first one has the word. */
    private static List<Long> results(SearchProdutActivity act, int tab, String word) {
        // The tab strip's first child holds one view per tab, so tab indexes them in order; the
        // click selects the tab before its page is read.
        click(((ViewGroup) ((ViewGroup) act.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(tab));
        View page = ((ClassifyDetailAdapter) ((ViewPager) act.findViewById(R.id.vp)).getAdapter()).getItem(tab).getView();
        // data is the adapter's own list, which the wait below reads again as results arrive, so
        // later loads show up without a new lookup.
        List<TKProductInfo> data = ((TodaySureBuyAdapter) ((RecyclerView) page.findViewById(R.id.ry)).getAdapter()).getData();
        waitUntil(() -> !data.isEmpty() && data.get(0).getTitle().contains(word));
        settle(300);
        List<Long> ids = new ArrayList<>();
        for (TKProductInfo p : data) ids.add(p.getId());
        return ids;
    }

    private static List<TextView> tags(SearchProdutActivity act, int id) {
        ViewGroup layout = act.findViewById(id);
        List<TextView> tags = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) tags.add((TextView) layout.getChildAt(i));
        return tags;
    }

    @Test
    public void suggestsWhileTypingAndSearchesTheChosenWord() {
        SearchProdutActivity act = start(SearchProdutActivity.class);
        List<TextView> rows = suggest(act, "连衣");
        assertEquals(Arrays.asList("连衣裙", "法式复古碎花连衣裙女夏季收腰显瘦", "小香风针织连衣裙温柔气质长裙"), texts(rows));
        // The row's parent is the clickable suggestion item; clicking the first row searches 连衣裙,
        // which then shows in the result view, in the first tab's ids and in the saved history.
        click((View) rows.get(0).getParent());
        assertEquals(View.VISIBLE, act.findViewById(R.id.ll_search_result).getVisibility());
        assertEquals(Arrays.asList(5001L, 5002L), results(act, 0, "连衣裙"));
        assertEquals("连衣裙", SpManager.getSearchHistory());
    }

    @Test
    public void suggestionsHighlightTheWordAndFollowTheLatestKeystroke() {
        SearchProdutActivity act = start(SearchProdutActivity.class);
        // Row 1 is a product title, and the highlight covers exactly the typed word: in
        // 法式复古碎花连衣裙女夏季收腰显瘦 that is start 6 and end 8.
        Spanned row = (Spanned) suggest(act, "连衣").get(1).getText();
        ForegroundColorSpan span = row.getSpans(0, row.length(), ForegroundColorSpan.class)[0];
        assertEquals(row.toString().indexOf("连衣"), row.getSpanStart(span));
        assertEquals(row.toString().indexOf("连衣") + 2, row.getSpanEnd(span));
        // Typing a new word replaces the rows with suggestions for the latest text only.
        assertEquals(Arrays.asList("口红", "丝绒哑光口红正红色礼盒装", "滋润唇膏口红套装三支装"), texts(suggest(act, "口红")));
    }

    @Test
    public void suggestionsComeBackAfterAnotherScreenAndCloseForAWordWithoutAny() {
        // Building through ActivityController keeps a handle with which the test drives the
        // lifecycle below.
        ActivityController<SearchProdutActivity> screen = Robolectric.buildActivity(SearchProdutActivity.class).setup();
        SearchProdutActivity act = screen.get();
        suggest(act, "连衣");
        // A product opened over the screen, then back.
        screen.pause().stop().restart().start().resume();
        // Suggestions must still appear after the screen has been stopped and resumed.
        suggest(act, "口红");
        ((EditText) act.findViewById(R.id.et_search)).setText("火星");
        // A word with no suggestions must hide the popup; a popup exists by now because the
        // earlier typing showed one.
        waitUntil(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void recommendedKeywordsSearchOrOpenTheirUrl() {
        SearchProdutActivity act = start(SearchProdutActivity.class);
        // The recommended keywords load asynchronously, so the test waits for all eight tags.
        waitUntil(() -> tags(act, R.id.tag_keyword).size() == 8);
        // Tag 1 is a plain keyword that runs a search whose results contain 口红, while tag 6
        // carries a link that opens ClassifyDetail for category 4 and finishes the search screen.
        click(tags(act, R.id.tag_keyword).get(1));
        assertEquals(Arrays.asList(5009L, 5010L), results(act, 0, "口红"));

        TextView gift = tags(act, R.id.tag_keyword).get(6);
        assertEquals("礼物推荐", gift.getText().toString());
        click(gift);
        Intent next = nextStarted();
        assertEquals(ClassifyDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getLongExtra("category_id", 0));
        assertTrue(act.isFinishing());
    }

    @Test
    public void historyKeepsTheNewestFiveWithoutRepeatsUntilCleared() {
        SearchProdutActivity act = start(SearchProdutActivity.class);
        // An empty word is rejected with a toast before any search runs.
        search(act, "");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // The repeated c is not added again and keeps its old place, so the newest-first history
        // of a to f, trimmed to five, reads f, e, d, c, b with a dropped.
        for (String word : new String[]{"a", "b", "c", "d", "e", "f", "c"}) search(act, word);
        // A fresh screen reading the same history shows that the history outlives the screen that
        // wrote it.
        SearchProdutActivity again = start(SearchProdutActivity.class);
        assertEquals(Arrays.asList("f", "e", "d", "c", "b"), texts(tags(again, R.id.tag_layout)));
        click(again.findViewById(R.id.tv_clear));
        assertEquals(View.GONE, again.findViewById(R.id.ll_history).getVisibility());
        // After clearing, another new screen starts with no history tags at all.
        assertEquals(0, start(SearchProdutActivity.class).<ViewGroup>findViewById(R.id.tag_layout).getChildCount());
    }

    @Test
    public void aNewSearchRequeriesTheSortTabs() {
        SearchProdutActivity act = start(SearchProdutActivity.class);
        search(act, "口红");
        assertEquals(Arrays.asList(5009L, 5010L), results(act, 0, "口红"));
        // A new word must requery every tab: tabs 0 to 3 return the same three 礼盒 products in
        // different orders, not the earlier 口红 results.
        search(act, "礼盒");
        assertEquals(Arrays.asList(5009L, 5019L, 5023L), results(act, 0, "礼盒"));
        assertEquals(Arrays.asList(5019L, 5023L, 5009L), results(act, 1, "礼盒"));
        assertEquals(Arrays.asList(5019L, 5009L, 5023L), results(act, 2, "礼盒"));
        assertEquals(Arrays.asList(5009L, 5023L, 5019L), results(act, 3, "礼盒"));
    }

    /** Ten more products like the first one, so 连衣裙 finds 12: two pages. */
    private void addDresses() {
        // clone gives each copy its own object, so fluentPut sets ids 6000 to 6009 without
        // changing product 0; the data is changed in place on the running fake server.
        JSONArray products = server.data().getJSONArray("products");
        for (int i = 0; i < 10; i++) {
            products.add(((JSONObject) products.getJSONObject(0).clone()).fluentPut("id", 6000 + i));
        }
    }

    @Test
    public void failedRefreshKeepsTheResultsAndAFailedNextPageIsOfferedAgain() {
        addDresses();
        SearchProdutActivity act = start(SearchProdutActivity.class);
        search(act, "连衣裙");
        // A page holds ten items, so the first page shows ten of the twelve.
        assertEquals(10, results(act, 0, "连衣裙").size());
        View page = ((ClassifyDetailAdapter) ((ViewPager) act.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        RecyclerView ry = page.findViewById(R.id.ry);
        List<TKProductInfo> data = ((TodaySureBuyAdapter) ry.getAdapter()).getData();
        // With the server stopped, the pull-to-refresh request fails and the ten items already
        // loaded must stay in the list.
        server.stop();
        pullToRefresh(page.findViewById(R.id.smart_refresh_layout));
        assertEquals(10, data.size());

        // more is the retry view offered after the next-page request fails; clicking it must load
        // the rest until the list holds 12.
        TextView more = failedNextPage(ry);
        addDresses();
        click(more);
        waitUntil(() -> data.size() == 12);
    }
}
