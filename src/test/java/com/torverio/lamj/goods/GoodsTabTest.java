/*
 * Tests MainActivity's goods tab, the third entry of the tab widget, against ApiServer data that
 * tests edit before opening. Once categories load, the tab holds a ViewPager: page 0 is today's
 * picks and each category gets one page after it. The tests cover the tab strip, the category
 * popup, the empty view's retry, the picks' banner, paging and click routing, and the category
 * pages' sorting, sub-category grid, hot list, paging and failure handling. Helpers find pages by
 * FragmentPagerAdapter tags and read the adapters' live data lists. They wait on the main looper
 * for network answers.
 */
package com.torverio.lamj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTabHost;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.h5.ExplorerActivity;
import com.torverio.lamj.ui.MainActivity;
import com.torverio.lamj.ui.goods.ClassifyDetail;
import com.torverio.lamj.ui.goods.GoodsFragment;
import com.torverio.lamj.ui.goods.MainChildFragment;
import com.torverio.lamj.ui.goods.ProductDetailActivity;
import com.torverio.lamj.ui.goods.SearchProdutActivity;
import com.torverio.lamj.ui.goods.TodaySureBuyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import apistub.ApiServer;

/** The goods tab, its today's-picks page and its category pages. */
public class GoodsTabTest extends TestSupport {

    /** Taps the goods tab of MainActivity and returns its fragment. */
    private GoodsFragment openGoodsTab() {
        // Opens MainActivity and taps tab widget entry 2, the goods tab.
        MainActivity main = start(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        click(host.getTabWidget().getChildAt(2));
        // The tag is String.valueOf of the resource id R.string.tab_goods, that is, the id number,
        // not the string's text.
        return (GoodsFragment) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.string.tab_goods));
    }

    /** Taps tab strip entry i of the goods tab and returns that page's view once its list is filled. */
    private View openPage(GoodsFragment goods, int i) {
        ViewPager vp = goods.getView().findViewById(R.id.vp);
        // The adapter is set only after the categories answer arrives.
        waitUntil(() -> vp.getAdapter() != null);
        click(tabStrip(goods).getChildAt(i));
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>".
        Fragment page = goods.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
        RecyclerView ry = page.getView().findViewById(R.id.ry);
        // Waits until the page's first product answer has arrived.
        waitUntil(() -> data(ry).size() > 0);
        return page.getView();
    }

    private static ViewGroup tabStrip(GoodsFragment goods) {
        // The tablayout's first child is the strip that holds the tab views.
        return (ViewGroup) ((ViewGroup) goods.getView().findViewById(R.id.tablayout)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static List<TKProductInfo> data(RecyclerView ry) {
        // The unchecked cast holds for every list here; getData gives the adapter's live list, so
        // each call sees the current rows.
        return ((BaseQuickAdapter<TKProductInfo, ?>) ry.getAdapter()).getData();
    }

    private static List<Long> ids(RecyclerView ry, int n) {
        List<Long> ids = new ArrayList<>();
        // Takes at most n ids and fewer if the list is shorter, so comparisons on a short list
        // fail instead of throwing.
        for (int i = 0; i < n && i < data(ry).size(); i++) ids.add(data(ry).get(i).getId());
        return ids;
    }

    private static List<Long> ids(long... ids) {
        List<Long> list = new ArrayList<>();
        for (long id : ids) list.add(id);
        return list;
    }

    private static Intent assertStarted(Class<?> cls, String key, Object value) {
        // nextStarted consumes the intent it returns, so each call checks the next started
        // activity.
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(value, next.getExtras().get(key));
        return next;
    }

    /** Scrolls to the bottom and waits for the list's row count (the load-more row included). */
    private static void scrollToEnd(RecyclerView ry, int rows) {
        // A 100000 px scroll reaches the bottom of any list here, which triggers load-more; the
        // wait counts the adapter's rows, header and load-more row included.
        ry.scrollBy(0, 100000);
        waitUntil(() -> ry.getAdapter().getItemCount() == rows);
    }

    /** Taps cell p of the sub-category grid, checking the title it shows. */
    private static void tapCell(GridView grid, int p, String title) {
        // Running the looper first lets the grid lay out its cells before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        View cell = grid.getChildAt(p);
        assertEquals(title, ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        // Passes p as both position and id.
        grid.performItemClick(cell, p, p);
    }

    /**
     * Adds sub-categories until the list holds count entries; ids are the top id times 100 plus
     * the index, so top id 1 with index 12 gives 112, titled sub12.
     */
    private static void addSubCates(JSONObject top, int count) {
        JSONArray subs = top.getJSONArray("subCates");
        for (int i = subs.size(); i < count; i++) {
            JSONObject sub = new JSONObject();
            sub.put("id", top.getLongValue("id") * 100 + i);
            sub.put("title", "sub" + i);
            subs.add(sub);
        }
    }

    /** Copies the first n products (all of 女装) under new ids from 6000. */
    private void addCopies(int n) {
        // Copies go to the end of the product list with ids 6000 upward; n = 5 gives 6000 to 6004.
        JSONArray products = server.data().getJSONArray("products");
        for (int i = 0; i < n; i++) {
            JSONObject copy = (JSONObject) products.getJSONObject(i).clone();
            copy.put("id", 6000 + i);
            products.add(copy);
        }
    }

    /**
     * After 300 ms, the list must start with 5001 and 5002, and its first 100 ids must hold no
     * duplicate, so page 1 was not appended twice.
     */
    private static void assertFirstPageOnce(RecyclerView ry) {
        settle(300);
        List<Long> shown = ids(ry, 100);
        assertEquals(ids(5001, 5002), shown.subList(0, 2));
        assertEquals(shown.size(), new HashSet<>(shown).size());
    }

    // ---- goods tab

    @Test
    public void goodsTabPagesFollowTheCategoriesAndSearchOpens() {
        GoodsFragment goods = openGoodsTab();
        ViewPager vp = goods.getView().findViewById(R.id.vp);
        waitUntil(() -> vp.getAdapter() != null);
        // Page 0 (today's picks) has the empty placeholder title, then one page per category.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) vp.getAdapter();
        // Six pages: the empty title for picks, then five categories.
        String[] titles = {"", "女装", "美妆", "零食", "礼物", "家居"};
        assertEquals(titles.length, pages.getCount());
        assertTrue(pages.getItem(0) instanceof TodaySureBuyFragment);
        for (int i = 0; i < titles.length; i++) {
            if (i > 0) assertTrue(pages.getItem(i) instanceof MainChildFragment);
            assertEquals(titles[i], pages.getPageTitle(i));
            // Each strip entry shows its title in its first child.
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabStrip(goods).getChildAt(i)).getChildAt(0)).getText().toString());
        }
        // A tapped strip entry shows its page; the fixed first tab (rl) goes back to page 0.
        click(tabStrip(goods).getChildAt(3));
        assertEquals(3, vp.getCurrentItem());
        assertEquals(View.GONE, goods.getView().findViewById(R.id.line).getVisibility());
        assertEquals(View.VISIBLE, goods.getView().findViewById(R.id.bottom_line).getVisibility());
        click(goods.getView().findViewById(R.id.rl));
        assertEquals(0, vp.getCurrentItem());
        assertEquals(View.VISIBLE, goods.getView().findViewById(R.id.line).getVisibility());
        click(goods.getView().findViewById(R.id.rl_top));
        assertEquals(SearchProdutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTapOnEachCategoryEntryBesideTheFixedFirstTabShowsItsPage() {
        GoodsFragment goods = openGoodsTab();
        ViewPager vp = goods.getView().findViewById(R.id.vp);
        waitUntil(() -> vp.getAdapter() != null);
        for (int i = 1; i < vp.getAdapter().getCount(); i++) {
            View tab = tabStrip(goods).getChildAt(i);
            int[] at = new int[2];
            // Window coordinates match the coordinates of events dispatched to the root view.
            tab.getLocationInWindow(at);
            View window = tab.getRootView();
            long now = SystemClock.uptimeMillis();
            float x = at[0] + tab.getWidth() / 2f;
            float y = at[1] + tab.getHeight() / 2f;
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // UP follows DOWN by 10 ms, far below the long-press timeout, so the pair reads as a
            // tap.
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, vp.getCurrentItem());
        }
    }

    @Test
    public void classifyPopupJumpsToTheTappedCategoryPage() {
        GoodsFragment goods = openGoodsTab();
        ViewPager vp = goods.getView().findViewById(R.id.vp);
        waitUntil(() -> vp.getAdapter() != null);
        click(goods.getView().findViewById(R.id.ll_classfiy));
        // Robolectric keeps the last popup shown in the application, which is the category popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView grid = pop.getContentView().findViewById(R.id.ry);
        waitUntil(() -> grid.findViewHolderForAdapterPosition(2) != null);
        // The popup lists the 5 categories only, with no entry for today's picks.
        assertEquals(5, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("零食", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        click(cell);
        // Popup position 2 maps to pager page 3, one further on, because page 0 is today's picks;
        // the tap also closes the popup.
        assertEquals(3, vp.getCurrentItem());
        assertFalse(pop.isShowing());
    }

    @Test
    public void failedCategoriesShowTheEmptyViewWhichRetries() {
        // With the server down, the categories request fails; the pager gets no adapter and
        // ll_empty shows.
        server.stop();
        GoodsFragment goods = openGoodsTab();
        View empty = goods.getView().findViewById(R.id.ll_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        ViewPager vp = goods.getView().findViewById(R.id.vp);
        assertNull(vp.getAdapter());
        server = ApiServer.start(apiPort(), "stubs/api-data.json");
        // Tapping the empty view retries, and the 6 pages appear once the restarted server
        // answers.
        click(empty);
        waitUntil(() -> vp.getAdapter() != null);
        assertEquals(6, vp.getAdapter().getCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void classifyPopupOpenedBeforeTheCategoriesListsThemOnceLoaded() {
        server.stop();
        GoodsFragment goods = openGoodsTab();
        View empty = goods.getView().findViewById(R.id.ll_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // The popup is opened while no categories are loaded; opening it again after the retry
        // must list all 5.
        click(goods.getView().findViewById(R.id.ll_classfiy));
        server = ApiServer.start(apiPort(), "stubs/api-data.json");
        click(empty);
        waitUntil(() -> ((ViewPager) goods.getView().findViewById(R.id.vp)).getAdapter() != null);
        click(goods.getView().findViewById(R.id.ll_classfiy));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals(5, ((RecyclerView) pop.getContentView().findViewById(R.id.ry)).getAdapter().getItemCount());
    }

    // ---- today's picks

    @Test
    public void todayPicksShowBannerAndGridPageToTheEndRefreshAndGoBackToTop() {
        View page = openPage(openGoodsTab(), 0);
        RecyclerView ry = page.findViewById(R.id.ry);
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner's first child is a ViewPager holding the 3 banners.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(ids(5001, 5002), ids(ry, 2));
        assertEquals(10, data(ry).size());
        // Scrolling to the bottom asks for the next page (header + products + load-more row)
        // until an empty page ends the list.
        scrollToEnd(ry, 1 + 20 + 1);
        scrollToEnd(ry, 1 + 30 + 1);
        scrollToEnd(ry, 1 + 32 + 1);
        scrollToEnd(ry, 1 + 32);
        // Index 29 is the last of the third page, 5030.
        assertEquals(5030, data(ry).get(29).getId());
        View top = page.findViewById(R.id.ib);
        // The back-to-top button ib shows after the scroll; tapping it scrolls to the top and
        // hides it again.
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        waitUntil(() -> top.getVisibility() == View.GONE);
        // Pulling down goes back to the first page.
        pullToRefresh(page.findViewById(R.id.smart_refresh_layout));
        // A refresh replaces the list with page 1 only.
        waitUntil(() -> data(ry).size() == 10);
    }

    @Test
    public void todayPicksKeepTheListOnAFailedRefreshAndOfferAFailedNextPageAgain() {
        View page = openPage(openGoodsTab(), 0);
        RecyclerView ry = page.findViewById(R.id.ry);
        server.stop();
        // With the server down, the refresh fails and the 10 products stay.
        pullToRefresh(page.findViewById(R.id.smart_refresh_layout));
        assertEquals(10, data(ry).size());
        click(failedNextPage(ry));
        waitUntil(() -> data(ry).size() == 20);
        // The retried page 2 starts at index 10 with 5011.
        assertEquals(5011, data(ry).get(10).getId());
    }

    @Test
    public void todayPicksHideACoverOnceItsProductHasAUrl() {
        JSONObject first = server.data().getJSONArray("products").getJSONObject(0);
        // With activity_url only, product 0's cover still shows; adapter position 1 is its row,
        // since 0 is the header.
        first.put("activity_url", "shenglala://cate?category_id=21");
        View page = openPage(openGoodsTab(), 0);
        RecyclerView ry = page.findViewById(R.id.ry);
        View cover = ry.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover);
        assertEquals(View.VISIBLE, cover.getVisibility());
        first.put("url", "http://app.example/a.html");
        pullToRefresh(page.findViewById(R.id.smart_refresh_layout));
        // Waits briefly so that the refreshed rows are bound again before the cover is read.
        settle(100);
        assertEquals(View.GONE, ry.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_cover).getVisibility());
    }

    @Test
    public void todayPicksClicksRouteByUrlThenActivityUrlThenProductDetail() {
        JSONArray products = server.data().getJSONArray("products");
        products.getJSONObject(0).put("url", "http://app.example/a.html");
        products.getJSONObject(0).put("activity_url", "shenglala://cate?category_id=21");
        products.getJSONObject(1).put("activity_url", "shenglala://cate?category_id=22");
        server.data().getJSONArray("banners").getJSONObject(1).put("url", "http://app.example/b.html");
        View page = openPage(openGoodsTab(), 0);
        RecyclerView ry = page.findViewById(R.id.ry);
        ViewGroup banner = (ViewGroup) ((ViewGroup) page.findViewById(R.id.convenientBanner)).getChildAt(0);
        ry.scrollBy(0, 200);
        click(ry.findViewHolderForAdapterPosition(1).itemView);
        assertStarted(ExplorerActivity.class, "url", "http://app.example/a.html");
        click(ry.findViewHolderForAdapterPosition(2).itemView);
        // Product 1's activity_url category_id of 22 arrives as a long extra on ClassifyDetail.
        assertStarted(ClassifyDetail.class, "category_id", 22L);
        click(ry.findViewHolderForAdapterPosition(3).itemView);
        // Product 2 has neither field, so it opens ProductDetailActivity with its id.
        assertStarted(ProductDetailActivity.class, "productId", 5003L);
        click(banner.getChildAt(0));
        // Banner 0 opens ClassifyDetail with category 4, and banner 1, given a url, opens
        // ExplorerActivity with its title.
        assertStarted(ClassifyDetail.class, "category_id", 4L);
        click(banner.getChildAt(1));
        assertStarted(ExplorerActivity.class, "title", "口红专场");
    }

    // ---- category page

    @Test
    public void categoryPageLoadsSortsAndOpensSubCategoryAndHotProduct() {
        View page = openPage(openGoodsTab(), 1);
        RecyclerView ry = page.findViewById(R.id.ry);
        assertEquals(ids(5001, 5002), ids(ry, 2));
        RecyclerView hot = page.findViewById(R.id.ry_hot);
        // The hot list of category page 1 starts 5003, 5008, 5001.
        assertEquals(ids(5003, 5008, 5001), ids(hot, 3));
        // Sort buttons in screen order: sales (2), price (1), coupon (3), then back to default (0).
        int[] buttons = {R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_1};
        // Expected first two ids after each button in turn; the last button returns to the default
        // order.
        long[][] firstTwo = {{5003, 5008}, {5003, 5004}, {5007, 5002}, {5001, 5002}};
        for (int i = 0; i < buttons.length; i++) {
            // performClick with no looper run here; the wait runs the looper until the reordered
            // answer arrives.
            page.findViewById(buttons[i]).performClick();
            List<Long> expected = ids(firstTwo[i]);
            waitUntil(() -> expected.equals(ids(ry, 2)));
        }
        GridView grid = page.findViewById(R.id.grid);
        // Category 1 has 4 sub-categories; cell 1, T恤, opens ClassifyDetail with id 12 and its
        // title.
        assertEquals(4, grid.getAdapter().getCount());
        tapCell(grid, 1, "T恤");
        assertEquals("T恤", assertStarted(ClassifyDetail.class, "category_id", 12L).getStringExtra("title"));
        click(hot.findViewHolderForAdapterPosition(0).itemView);
        assertStarted(ProductDetailActivity.class, "productId", 5003L);
    }

    @Test
    public void subCategoryGridFoldsPastTwelveCells() {
        // Top category 0 gets 13 sub-categories, which folds, and top category 1 gets 12, which
        // fits.
        addSubCates(server.data().getJSONArray("topCategories").getJSONObject(0), 13);
        addSubCates(server.data().getJSONArray("topCategories").getJSONObject(1), 12);
        GoodsFragment goods = openGoodsTab();
        View page = openPage(goods, 1);
        GridView grid = page.findViewById(R.id.grid);
        // Thirteen sub-categories: eleven and 更多 (12 cells); 更多 shows all 13 and 收起.
        assertEquals(12, grid.getAdapter().getCount());
        tapCell(grid, 11, "更多");
        // Unfolded, the grid has 14 cells: the 13 sub-categories plus 收起.
        assertEquals(14, grid.getAdapter().getCount());
        tapCell(grid, 12, "sub12");
        // sub12 carries id 1 * 100 + 12 = 112.
        assertStarted(ClassifyDetail.class, "category_id", 112L);
        tapCell(grid, 13, "收起");
        assertEquals(12, grid.getAdapter().getCount());
        tapCell(grid, 11, "更多");
        // Twelve sub-categories fit: all shown, no tile.
        GridView grid2 = openPage(goods, 2).findViewById(R.id.grid);
        assertEquals(12, grid2.getAdapter().getCount());
        tapCell(grid2, 11, "sub11");
        // sub11 of top category 2 carries id 2 * 100 + 11 = 211.
        assertStarted(ClassifyDetail.class, "category_id", 211L);
    }

    @Test
    public void categoryWithoutSubCategoriesShowsItsProductsAndRefreshes() {
        // Page 5, the last category, has no sub-categories and shows only products 5031 and 5032.
        View page = openPage(openGoodsTab(), 5);
        RecyclerView ry = page.findViewById(R.id.ry);
        assertEquals(ids(5031, 5032), ids(ry, 2));
        pullToRefresh(page.findViewById(R.id.smart_refresh_layout));
        // After the refresh the list holds 2 products again, replaced, not doubled.
        waitUntil(() -> data(ry).size() == 2);
    }

    @Test
    public void anotherBottomTabAndBackReloadsThePagesFromPageOne() {
        // Five copies give the first category 13 products, so its page has a second page to load.
        addCopies(5);
        GoodsFragment goods = openGoodsTab();
        scrollToEnd(openPage(goods, 0).findViewById(R.id.ry), 1 + 20 + 1);
        // The category page has no header row: 13 products plus the load-more row.
        scrollToEnd(openPage(goods, 1).findViewById(R.id.ry), 13 + 1);
        FragmentTabHost host = goods.getActivity().findViewById(android.R.id.tabhost);
        // Switching to bottom tab 0 and back to 2 makes the pages reload from page 1.
        click(host.getTabWidget().getChildAt(0));
        click(host.getTabWidget().getChildAt(2));
        // The pages come back at their scroll position, so load-more may follow page 1 at once.
        View picks = openPage(goods, 0);
        assertFirstPageOnce(picks.findViewById(R.id.ry));
        ((RecyclerView) picks.findViewById(R.id.ry)).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager banner = (ViewPager) ((ViewGroup) picks.findViewById(R.id.convenientBanner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        View category = openPage(goods, 1);
        assertFirstPageOnce(category.findViewById(R.id.ry));
        // The category page's grid still shows its 4 sub-categories.
        assertEquals(4, ((GridView) category.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void categoryProductsPageToTheEndAndGoBackToTop() {
        addCopies(5);
        View page = openPage(openGoodsTab(), 1);
        RecyclerView ry = page.findViewById(R.id.ry);
        assertEquals(10, data(ry).size());
        scrollToEnd(ry, 13 + 1);
        // The second page brings 3 products and then an empty page ends the list; index 12 is the
        // last copy, 6004.
        scrollToEnd(ry, 13);
        assertEquals(6004, data(ry).get(12).getId());
        // The back-to-top button here is fab; tapping it scrolls up and hides it.
        View top = page.findViewById(R.id.fab);
        assertEquals(View.VISIBLE, top.getVisibility());
        click(top);
        waitUntil(() -> top.getVisibility() == View.GONE);
    }

    @Test
    public void categoryPageKeepsItsListAndGridOnAFailedRefreshAndOffersAFailedNextPageAgain() {
        addCopies(5);
        View page = openPage(openGoodsTab(), 1);
        RecyclerView ry = page.findViewById(R.id.ry);
        server.stop();
        // With the server down, the refresh fails but the list keeps 10 products and the grid
        // still works.
        pullToRefresh(page.findViewById(R.id.smart_refresh_layout));
        assertEquals(10, data(ry).size());
        tapCell(page.findViewById(R.id.grid), 0, "连衣裙");
        assertStarted(ClassifyDetail.class, "category_id", 11L);
        TextView more = failedNextPage(ry);
        // failedNextPage starts a new server from the data file without the earlier copies, so
        // they are added again before the retry.
        addCopies(5);
        click(more);
        // The retried page brings the 3 copies past the first 10.
        waitUntil(() -> data(ry).size() == 13);
    }
}
