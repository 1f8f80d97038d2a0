/*
 * Robolectric tests for the in-app browser screen, reached through ActivityManager.openUrlInApp
 * and started with the intent it sends. The tests call the registered WebViewClient and the
 * "AndroidFunc" JavaScript interface themselves, and push history entries by hand. They cover
 * taking the page title, back navigation through history, app-scheme links for the title, user
 * data and closing, and pay or mail links whose app is missing.
 */
package com.torverio.lamj.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.manager.ActivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser. Robolectric's WebView loads nothing: the test plays the page's part. */
public class ExplorerTest extends TestSupport {
    private static final String PAGE = "http://app.example/lovePrivacy.html";

    /**
     * open checks that the intent sent by openUrlInApp targets ExplorerActivity, then starts the
     * screen with that intent so its extras reach it.
     */
    private ExplorerActivity open() {
        ActivityManager.openUrlInApp(RuntimeEnvironment.getApplication(), PAGE, "");
        Intent intent = nextStarted();
        assertEquals(ExplorerActivity.class.getName(), intent.getComponent().getClassName());
        return start(ExplorerActivity.class, intent);
    }

    private static WebView web(ExplorerActivity a) {
        return a.findViewById(R.id.webView);
    }

    private static String title(ExplorerActivity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The page's own link: what the WebView asks its client before following it. */
    private static boolean follow(ExplorerActivity a, String url) {
        WebView web = web(a);
        // True means the screen handled the url itself instead of letting the WebView load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void loadsThePageTakesItsTitleAndGoesBackInHistory() {
        ExplorerActivity explorer = open();
        WebView web = web(explorer);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        // The history entry is pushed before onPageFinished so the shadow has a current page; the
        // title view must then match the WebView's title.
        shadow.pushEntryToHistory(PAGE);
        shadow.getWebViewClient().onPageFinished(web, PAGE);
        assertEquals(web.getTitle(), title(explorer));

        String second = "http://app.example/second.html";
        // A plain http link is still taken by the client, which loads it into the same WebView, as
        // the last loaded url shows.
        assertTrue(follow(explorer, second));
        assertEquals(second, shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(second);

        // The first back returns to the earlier history entry and keeps the screen; with no
        // history left, the second back finishes it.
        explorer.onBackPressed();
        assertEquals(PAGE, web.getUrl());
        assertFalse(explorer.isFinishing());
        explorer.onBackPressed();
        assertTrue(explorer.isFinishing());
    }

    @Test
    public void pageLinksAndBridgeReachTheApp() {
        login(true);
        ExplorerActivity explorer = open();
        ShadowWebView shadow = shadowOf(web(explorer));

        ((CustomWebView.JavaScriptInterface) shadow.getJavascriptInterface("AndroidFunc")).showToast("来自网页");
        assertEquals("来自网页", ShadowToast.getTextOfLatestToast());

        // The title parameter is percent-decoded with %2B kept as a literal plus, as the expected
        // 关于+我们 shows.
        assertTrue(follow(explorer, "lovetalk://h5title?title=%E5%85%B3%E4%BA%8E%2B%E6%88%91%E4%BB%AC"));
        assertEquals("关于+我们", title(explorer));

        // The user link answers by loading a javascript: url that calls the callback named in the
        // query with a JSON object; after login(true) that object holds the test token.
        assertTrue(follow(explorer, "lovetalk://user?callback=onUser"));
        String js = shadow.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:onUser({") && js.contains("\"token\":\"vip-test-token\""));

        assertFalse(explorer.isFinishing());
        assertTrue(follow(explorer, "lovetalk://close"));
        assertTrue(explorer.isFinishing());
    }

    @Test
    public void payAndMailLinksWithoutTheirAppTellTheUser() {
        ExplorerActivity explorer = open();
        // checkActivities(true) makes a start with no matching activity fail, so neither the pay
        // link nor the mailto link finds an app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(follow(explorer, "weixin://wap/pay?prepayid=1"));
        assertEquals("未安装应用", ShadowToast.getTextOfLatestToast());
        // Resetting first proves that the mailto link shows its own toast rather than leaving the
        // earlier one.
        ShadowToast.reset();
        follow(explorer, "mailto:help@app.example");
        assertEquals("未安装应用", ShadowToast.getTextOfLatestToast());
        assertFalse(explorer.isFinishing());
    }
}
