/*
 * Wraps a WebView and a progress bar in one layout and routes page navigation. JavaScript and DOM
 * storage are enabled, pages can call showToast through the "AndroidFunc" bridge, and the bar
 * follows load progress. MyWebViewClient intercepts each navigation and sends it to one of five
 * places: a pay-scheme intent, UrlManager's app routes, the mail or dial apps, another in-view
 * load, or an intent: URI. Routed actions are reported to the title and process listeners.
 * loadUrlWithExraHeader is the load entry point and adds a Referer header for one checkout URL.
 */
package com.torverio.lamj.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torverio.lamj.R;
import com.torverio.lamj.callBack.NotifyListener;
import com.torverio.lamj.manager.UrlManager;
import com.torverio.lamj.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomWebView extends LinearLayout {

    protected WebView mWebview;
    private ProgressBar mProgressBar;
    private Context mContext;
    private Activity act;
    /**
     * Holds the last URL passed to loadUrlWithExraHeader, including links followed from pages.
     */
    private String url;

    private final static String TAG = "WebView";

    public void setActivity(Activity act) {
        this.act = act;
    }

    public interface OnPageFinishListener {
        void onPageFinished(String title, String url);
    }

    public interface OnTitleChangeListener {
        void onTitleChange(String title);
    }

    public interface OnProcessListener {
        void onProcess(String page, Map<String, String> params);
    }

    private OnPageFinishListener mPageFinishListener;
    private OnProcessListener mOnProcessListener;
    private OnTitleChangeListener mTitleChangeListener;


    public CustomWebView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.layout_web_view, this);

        mProgressBar = view.findViewById(R.id.progressbar);
        mWebview = view.findViewById(R.id.webView);

        initWebView();
    }

    private void initWebView() {

        // Pages reach this object as window.AndroidFunc; only methods marked @JavascriptInterface
        // can be called from script.
        mWebview.addJavascriptInterface(new JavaScriptInterface(mContext), "AndroidFunc");
        mWebview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);

        setUserAgent();

        // 远程调试
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }



        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // 5.0以上开启混合模式加载
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebview.setWebViewClient(new MyWebViewClient());

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; below that it is shown and set to the value, so a new load
                // brings it back.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(GONE);
                } else {
                    mProgressBar.setVisibility(VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
    /**
     * Returns the prefix that setUserAgent puts in front of the WebView's own user-agent string.
     */
    public static String getUserAgent() {
        StringBuffer sb = new StringBuffer();
        return sb.toString();
    }


    /**
     * user-agent
     */
    public void setUserAgent() {
        // Reads the current string on each call, so repeated calls build on what earlier calls
        // set.
        String userAgent = mWebview.getSettings().getUserAgentString();
        userAgent = getUserAgent()+userAgent;
        mWebview.getSettings().setUserAgentString(userAgent);
    }


    public void loadUrlWithExraHeader(String url) {
        this.url = url;
        Map<String, String> mapAdditionalHeaders = new HashMap<String, String>();
        // Only this checkout URL gets a Referer header; every other URL loads without extra
        // headers.
        if (url.contains("wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb")) {
            mapAdditionalHeaders.put("Referer", "https://mobile.yangkeduo.com");
        }

        if (mapAdditionalHeaders.size() > 0) {
            mWebview.loadUrl(url, mapAdditionalHeaders);
        } else {
            mWebview.loadUrl(url);
        }

        // The removal script runs here right after loadUrl, and again from onPageFinished once the
        // page has loaded.
        filterShimo(url);
    }

    /**
     * 用传入的 webview 替换当前 webview
     */
    private void changeWebView(WebView webView) {
        ViewGroup parent = (ViewGroup) mWebview.getParent();
        parent.removeView(mWebview);
        parent.addView(webView);
        mWebview = webView;
    }

    public void callJsFunc(String callbackFunc, String params) {
        if (!TextUtils.isEmpty(callbackFunc)) {
            // params is inserted verbatim and must already be valid JavaScript. For example,
            // callJsFunc("done", "'ok'") loads javascript:done('ok'). An empty callbackFunc does
            // nothing.
            String url = "javascript:" + callbackFunc + "(" + params + ")";
            mWebview.loadUrl(url);
        }
    }

    public class JavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Show a toast from the web page
         */
        @JavascriptInterface
        public void showToast(String text) {
           ToastUtil.showLong(text);
        }
    }

    public void setProgressBarVisible(boolean visible) {
        mProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean canGoBack() {
        return mWebview.canGoBack();
    }

    public void goBack() {
        mWebview.goBack();
    }

    public String getUrl() {
        return mWebview.getUrl();
    }

    public WebView getWebview() {
        return mWebview;
    }

    public void setOnPageFinishListener(OnPageFinishListener listener) {
        mPageFinishListener = listener;
    }

    public void setOnProcessListener(OnProcessListener listener) {
        mOnProcessListener = listener;
    }

    public void setOnTitleChangeListener(OnTitleChangeListener l) {
        mTitleChangeListener = l;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Checked before UrlManager so this pay-scheme URL always goes to an external app
            // through ACTION_VIEW; with no handler installed a toast appears.
            if (url.startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);

                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showLong("未安装应用");
                }
                return true;
            }

            // UrlManager decides whether the URL is one of the app's own routes. For a match it
            // calls back with a page name and a parameter map, which the listener below turns into
            // actions.
            boolean isMatched = UrlManager.parseUrl(mContext, url, false, false, new NotifyListener() {
                @Override
                public void onNotify(Object object, Object param) {
                    String page = (String) object;
                    Map<String, String> params = (Map<String, String>) param;

                    if ("close".equals(page)) {
                        ((Activity) mContext).finish();
                        return;
                    } else if ("h5title".equals(page) && mTitleChangeListener != null) {
                        // "h5title" still reaches the process listener afterwards.
                        mTitleChangeListener.onTitleChange(params.get("title"));
                    }

                    if (mOnProcessListener != null) {
                        mOnProcessListener.onProcess(page, params);
                    }

                }
            });

            if (isMatched) {
                return true;
            }

            if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    mContext.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.showLong("未安装应用");
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                // http and https links are reloaded through loadUrlWithExraHeader rather than
                // followed by the WebView itself. This way the Referer rule and the url field
                // apply to them too.
                loadUrlWithExraHeader(url);
            } else {
                try {
                    // Any other scheme is parsed as an intent: URI. Marking it BROWSABLE and
                    // clearing its component and selector makes Android resolve it by action, data
                    // and category rather than by a named component. Parse and launch failures are
                    // ignored.
                    final Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                }

            }


            // Every URL reaching this point returns true, so the WebView never performs a
            // navigation on its own.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            String title = mWebview.getTitle();
            if (mPageFinishListener != null) {
                mPageFinishListener.onPageFinished(title, url);
            }

            filterShimo(url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            // The load that hit the certificate error is cancelled.
            handler.cancel();
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    private void filterShimo(String url) {
        // Only URLs containing this one host string get the script; empty or other URLs return
        // here.
        if (TextUtils.isEmpty(url) || !url.contains("shimo.im")) {
            return;
        }

        // The script calls $, so it acts only on pages that define it. It removes the footer, a
        // save button and the mobile header.
        mWebview.loadUrl("javascript:$('#footer').remove();$('.save-to-shimo-btn').remove();$('.mobile-header').remove();");
    }
}
