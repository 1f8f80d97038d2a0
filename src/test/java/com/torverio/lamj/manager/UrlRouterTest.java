/*
 * Robolectric tests for the two url routers, UrlManager and SxgUrlManager, each called from a
 * plain activity. Every parseUrl call is checked for its boolean result and then for the intent it
 * started, read with nextStarted, so each test expects exactly the started screens in order. The
 * links use the lovetalk, shenglala and kameila schemes and plain http(s). The tests show which
 * schemes and hosts each router accepts and how query values become intent extras. Links with a
 * missing or unparsable value still return true but open nothing.
 */
package com.torverio.lamj.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.torverio.lamj.TestSupport;
import com.torverio.lamj.h5.ExplorerActivity;
import com.torverio.lamj.ui.goods.ClassifyDetail;
import com.torverio.lamj.ui.goods.ProductDetailActivity;
import com.torverio.lamj.utils.CopyUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class UrlRouterTest extends TestSupport {
    /**
     * A bare activity, set up for each test instance, is the context every router call starts
     * from.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Takes the next started intent and fails unless it targets cls.
     */
    private static Intent started(Class<?> cls) {
        Intent intent = nextStarted();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void appLinkOpensItsScreen() {
        // Query keys map to extras of their own types: category_id as a long, expire as an int and
        // maxPrice as the double extra max_price, while title and keyword are percent-decoded.
        assertTrue(UrlManager.parseUrl(screen, "lovetalk://cate?category_id=12&title=%E5%A5%B3%E8%A3%85&keyword=%E8%A3%99&expire=1&maxPrice=9.9"));
        Intent cate = started(ClassifyDetail.class);
        assertEquals(12L, cate.getLongExtra("category_id", 0));
        assertEquals("女装", cate.getStringExtra("title"));
        assertEquals("裙", cate.getStringExtra("keyword"));
        assertEquals(1, cate.getIntExtra("expire", 0));
        assertEquals(9.9, cate.getDoubleExtra("max_price", 0), 0);
    }

    @Test
    public void urlManagerHostsAndHttp() {
        assertTrue(UrlManager.parseUrl(screen, "shenglala://product?id=7&pid=mm_1"));
        Intent product = started(ProductDetailActivity.class);
        assertEquals(7L, product.getLongExtra("productId", 0));
        assertEquals("mm_1", product.getStringExtra("pid"));

        // The url parameter is percent-decoded before it becomes the browser's url extra.
        assertTrue(UrlManager.parseUrl(screen, "lovetalk://h5?url=http%3A%2F%2Fapp.example%2Fa.html"));
        assertEquals("http://app.example/a.html", started(ExplorerActivity.class).getStringExtra("url"));

        assertTrue(UrlManager.parseUrl(screen, "lovetalk://copy?text=%E4%BD%A0%E5%A5%BD"));
        assertEquals("你好", CopyUtil.getClipboard(screen));
        assertEquals("文本已复制", ShadowToast.getTextOfLatestToast());

        // openapp starts an ACTION_VIEW intent for the decoded url instead of a screen of this
        // app.
        assertTrue(UrlManager.parseUrl(screen, "shenglala://openapp?url=tbopen%3A%2F%2Fitem%3Fid%3D3"));
        Intent app = nextStarted();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("tbopen://item?id=3", app.getDataString());

        // An http(s) link opens the in-app browser by default; the trailing true below sends it to
        // an outside ACTION_VIEW instead.
        assertTrue(UrlManager.parseUrl(screen, "https://app.example/b.html"));
        assertEquals("https://app.example/b.html", started(ExplorerActivity.class).getStringExtra("url"));
        assertTrue(UrlManager.parseUrl(screen, "https://app.example/b.html", true));
        Intent external = nextStarted();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("https://app.example/b.html", external.getDataString());

        Map<String, Object> heard = new HashMap<>();
        // In the five-argument form, the http link returns false, while the app link is handed to
        // the listener as its host and a map of its query values, here close and x=1.
        assertFalse(UrlManager.parseUrl(screen, "http://app.example/c.html", false, false, null));
        assertTrue(UrlManager.parseUrl(screen, "lovetalk://close?x=1", false, false, (page, params) -> {
            heard.put("page", page);
            heard.put("params", params);
        }));
        assertEquals("close", heard.get("page"));
        assertEquals("1", ((Map<?, ?>) heard.get("params")).get("x"));
        // UrlManager refuses the kameila scheme and a string without a scheme, and the final null
        // shows that none of this test's refused links started anything.
        assertFalse(UrlManager.parseUrl(screen, "kameila://cate?category_id=1"));
        assertFalse(UrlManager.parseUrl(screen, "no-scheme"));
        assertNull(nextStarted());
    }

    @Test
    public void sxgUrlManagerSchemesAndTitle() {
        // The query title is decoded with %2B as + and %25 as %, giving 鞋+100%; in the next call
        // the link has no title, and the title passed as an argument reaches the extra.
        assertTrue(SxgUrlManager.parseUrl(screen, screen, "kameila://cate?category_id=3&title=%E9%9E%8B%2B100%25", "banner"));
        assertEquals("鞋+100%", started(ClassifyDetail.class).getStringExtra("title"));
        assertTrue(SxgUrlManager.parseUrl(screen, screen, "kameila://cate?category_id=4", "传入标题", "banner"));
        assertEquals("传入标题", started(ClassifyDetail.class).getStringExtra("title"));

        assertTrue(SxgUrlManager.parseUrl(screen, screen, "shenglala://product?id=8", "banner"));
        assertEquals(8L, started(ProductDetailActivity.class).getLongExtra("productId", 0));

        assertTrue(SxgUrlManager.parseUrl(screen, screen, "http://app.example/d.html", "banner"));
        assertEquals("http://app.example/d.html", started(ExplorerActivity.class).getStringExtra("url"));
        // As with UrlManager, the trailing true turns the http link into an outside ACTION_VIEW.
        assertTrue(SxgUrlManager.parseUrl(screen, screen, "http://app.example/d.html", "banner", true));
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

        // SxgUrlManager returns false for a lovetalk h5 link and starts nothing.
        assertFalse(SxgUrlManager.parseUrl(screen, screen, "lovetalk://h5?url=x", "banner"));
        assertNull(nextStarted());
    }

    @Test
    public void linksWithAMissingOrWrongValueOpenNothing() {
        // Each link lacks or mangles the value its screen needs (no id, id abc, category shoes, no
        // url); every call still returns true, yet the final null shows none of them started a
        // screen.
        assertTrue(UrlManager.parseUrl(screen, "lovetalk://product?pid=mm_1"));
        assertTrue(UrlManager.parseUrl(screen, "shenglala://product?id=abc"));
        assertTrue(UrlManager.parseUrl(screen, "lovetalk://cate?category_id=shoes"));
        assertTrue(UrlManager.parseUrl(screen, "lovetalk://openapp?x=1"));
        assertTrue(SxgUrlManager.parseUrl(screen, screen, "kameila://product?pid=mm_1", "banner"));
        assertTrue(SxgUrlManager.parseUrl(screen, screen, "shenglala://openapp?x=1", "banner"));
        assertNull(nextStarted());
    }
}
