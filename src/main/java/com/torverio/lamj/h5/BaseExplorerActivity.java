/*
 * Hosts a CustomWebView under a title bar and loads the page named by the "url" intent extra. The
 * bar shows the "title" extra when one is given, then follows titles the page reports through the
 * web view's title-change callback. The bar's back button finishes the activity. Subclasses reach
 * the page through mWebView, loadUrl and setOnPageFinishListener.
 */
package com.torverio.lamj.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.torverio.lamj.R;
import com.torverio.lamj.widget.TopGuideBar;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BaseExplorerActivity extends AppCompatActivity {

    protected CustomWebView mWebView;
    protected TopGuideBar mTopGuideBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explorer);

        Intent intent = getIntent();
        // The url extra is required, since loadUrlWithExraHeader calls url.contains on it.
        final String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        mTopGuideBar = findViewById(R.id.top_guide_bar);
        mWebView = findViewById(R.id.webview);
        mWebView.setActivity(this);

        if (title != null && !title.isEmpty()) {
            mTopGuideBar.setTitle(title);
        }

        mTopGuideBar.setBackBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebView.setOnTitleChangeListener(new CustomWebView.OnTitleChangeListener() {
            @Override
            public void onTitleChange(String title) {
                if (title != null) {
                    try {
                        // Percent signs that do not start a two-hex-digit escape become %25, and
                        // plus signs become %2B. Decoding then keeps them literally instead of
                        // failing or turning + into a space. For example, "50%+off" becomes
                        // "50%25%2Boff" and decodes back to "50%+off", while "%41" still decodes
                        // to "A".
                        title = title.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                        title = title.replaceAll("\\+", "%2B");
                        title = URLDecoder.decode(title, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mTopGuideBar.setTitle(title);
                }
            }
        });

        mWebView.loadUrlWithExraHeader(url);
    }

    public String getUrl() {
        return mWebView.getUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs setUserAgent again on every resume, applying the prefix to whatever user-agent
        // string is current.
        mWebView.setUserAgent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOnPageFinishListener(CustomWebView.OnPageFinishListener listener) {
        mWebView.setOnPageFinishListener(listener);
    }

    public void loadUrl(String url) {
        mWebView.loadUrlWithExraHeader(url);
    }
}
