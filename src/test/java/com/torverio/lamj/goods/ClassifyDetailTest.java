/*
 * Tests ClassifyDetail, which is opened with one of the title, category_id or keyword extras. The
 * activity has a tab strip over a ViewPager whose pages each hold a product grid. tab taps a strip
 * entry and returns the page adapter's live data list once the first answer arrives. Later waits
 * watch that same list grow or shrink through paging, refresh and retry.
 */
package com.torverio.lamj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.bean.TKProductInfo;
import com.torverio.lamj.ui.adapter.ClassifyDetailAdapter;
import com.torverio.lamj.ui.adapter.TodaySureBuyAdapter;
import com.torverio.lamj.ui.goods.ClassifyDetail;
import com.torverio.lamj.ui.goods.SearchProdutActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;

public class ClassifyDetailTest extends TestSupport {

    /**
     * setClass on the caller's intent keeps the extras it already carries.
     */
    private static ClassifyDetail open(Intent extras) {
        return start(ClassifyDetail.class, extras.setClass(RuntimeEnvironment.getApplication(), ClassifyDetail.class));
    }

    /**
     * Gets the page fragment from the pager's ClassifyDetailAdapter by position and returns its
     * view.
     */
    private static View page(ClassifyDetail act, int i) {
        return ((ClassifyDetailAdapter) ((ViewPager) act.findViewById(R.id.vp)).getAdapter()).getItem(i).getView();
    }

    /** Taps the tab and returns the products its grid holds once its first answer arrived. */
    private static List<TKProductInfo> tab(ClassifyDetail act, int i) {
        // The tablayout's first child is the strip holding the tab views, so child i is tab i.
        click(((ViewGroup) ((ViewGroup) act.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i));
        View page = page(act, i);
        // The adapter's data list is held, not copied, so later waits see it change as pages load.
        List<TKProductInfo> data = ((TodaySureBuyAdapter) ((RecyclerView) page.findViewById(R.id.ry)).getAdapter()).getData();
        // Either some data or the no-message view ends the wait, so an empty answer also returns.
        waitUntil(() -> data.size() > 0 || page.findViewById(R.id.ll_nomsg).getVisibility() == View.VISIBLE);
        return data;
    }

    @Test
    public void listsProductsPageByPageAndOpensSearch() {
        ClassifyDetail act = open(new Intent().putExtra("title", "全部"));
        assertEquals("全部", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        List<TKProductInfo> products = tab(act, 0);
        assertEquals(10, products.size());
        RecyclerView ry = page(act, 0).findViewById(R.id.ry);
        // Each pass scrolls to the last row to ask for the next page: 10 becomes 20, then 30.
        for (int n = 20; n <= 30; n += 10) {
            ry.scrollToPosition(ry.getAdapter().getItemCount() - 1);
            int size = n;
            waitUntil(() -> products.size() == size);
        }
        // 30 distinct ids prove that no page was appended twice.
        HashSet<Long> ids = new HashSet<>();
        for (TKProductInfo p : products) ids.add(p.getId());
        assertEquals(30, ids.size());

        click(act.findViewById(R.id.btn_right));
        assertEquals(SearchProdutActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedRefreshKeepsTheListAndAFailedNextPageIsOfferedAgain() {
        ClassifyDetail act = open(new Intent().putExtra("title", "全部"));
        List<TKProductInfo> products = tab(act, 0);
        RecyclerView ry = page(act, 0).findViewById(R.id.ry);
        SmartRefreshLayout smart = page(act, 0).findViewById(R.id.smart_refresh_layout);
        // With the server down, the refresh fails and the list keeps its 10 products.
        server.stop();
        pullToRefresh(smart);
        assertEquals(10, products.size());

        // failedNextPage leaves a fresh server running, so tapping the retry row loads page 2,
        // whose first product, at index 10, is 5011.
        click(failedNextPage(ry));
        waitUntil(() -> products.size() == 20);
        assertEquals(5011, products.get(10).getId());
        // A refresh that succeeds, from the top, starts over from page 1.
        ry.scrollToPosition(0);
        pullToRefresh(smart);
        waitUntil(() -> products.size() == 10);
    }

    @Test
    public void tabsSortBySalesPriceAndCoupon() {
        // category_id is passed as a long extra.
        ClassifyDetail act = open(new Intent().putExtra("category_id", 1L));
        assertEquals(5001, tab(act, 0).get(0).getId());
        List<TKProductInfo> sales = tab(act, 1);
        List<TKProductInfo> price = tab(act, 2);
        List<TKProductInfo> coupon = tab(act, 3);
        // Category 1 has 8 products; each tab is checked pairwise: sales descending by volume,
        // price ascending by real_price, coupon descending by coupon_money.
        assertEquals(8, sales.size());
        for (int i = 1; i < 8; i++) {
            assertTrue(sales.get(i - 1).getVolume() >= sales.get(i).getVolume());
            assertTrue(price.get(i - 1).getReal_price() <= price.get(i).getReal_price());
            assertTrue(coupon.get(i - 1).getCoupon_money() >= coupon.get(i).getCoupon_money());
        }
        // A tab left and shown again keeps its products, once.
        List<TKProductInfo> again = tab(act, 0);
        // The 300 ms gives any second load time to arrive before the size is checked.
        settle(300);
        assertEquals(8, again.size());
    }

    @Test
    public void noProductsShowsNoData() {
        // A keyword that matches nothing makes the first answer empty, so tab returns once
        // ll_nomsg shows.
        ClassifyDetail act = open(new Intent().putExtra("keyword", "没有这种商品"));
        tab(act, 0);
        assertEquals("暂无数据", ((TextView) page(act, 0).findViewById(R.id.tv_msg)).getText().toString());
    }
}
