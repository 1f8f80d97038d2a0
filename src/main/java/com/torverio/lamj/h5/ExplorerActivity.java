/*
 * Hosts a web page and links it to a list of Mode handlers; onCreate registers one, a UserMode.
 * Each mode gets a listener that passes JavaScript callbacks to mWebView, so a mode can answer the
 * page without touching the view. Page-finished events, process requests from the web view,
 * resume, destroy, back presses and activity results are all passed to the modes in list order.
 */
package com.torverio.lamj.h5;

import android.content.Intent;
import android.os.Bundle;

import com.torverio.lamj.h5.mode.Mode;
import com.torverio.lamj.h5.mode.UserMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *      desc   : 本地网页展示界面
 */
public class ExplorerActivity extends BaseExplorerActivity {

    /**
     * Modes are added only in onCreate, and every hook below loops over this list, so a new
     * handler has to be added there before the listeners are set.
     */
    private List<Mode> mListMode = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserMode userMode = new UserMode(this);
        mListMode.add(userMode);

        for (Mode mode : mListMode) {
            // mJsListener is set by a field initializer, so it already holds its value when
            // onCreate runs, even though it is declared further down.
            mode.setJsListener(mJsListener);
        }

        setOnPageFinishListener(new CustomWebView.OnPageFinishListener() {
            @Override
            public void onPageFinished(String title, String url) {
                // The title bar shows the page title before the modes see the finished URL.
                mTopGuideBar.setTitle(title);
                for (Mode mode : mListMode) {
                    mode.onPageFinished(url);
                }
            }
        });
        mWebView.setOnProcessListener(new CustomWebView.OnProcessListener() {
            @Override
            public void onProcess(String page, Map<String, String> data) {
                // Every mode whose canProcess accepts the page is called, not just the first, so
                // two modes that claim the same page would both run.
                for (Mode mode : mListMode) {
                    if (mode.canProcess(page)) {
                        mode.process(page, data);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        for (Mode mode : mListMode) {
            mode.onResume();
        }
    }

    @Override
    public void onDestroy() {
        // Modes are torn down before super.onDestroy, so they still have a live activity while
        // they clean up.
        for (Mode mode : mListMode) {
            mode.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Web history is used up first. Only when the page cannot go back does the first mode that
        // returns true consume the press; if none does, the activity's default back handling runs.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            boolean isPerformed = false;
            for (Mode mode : mListMode) {
                if (mode.onBackPressed()) {
                    isPerformed = true;
                    break;
                }
            }
            if (!isPerformed) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Mode mode : mListMode) {
            mode.onActivityResult(requestCode, resultCode, data);
        }
    }

    private OnJsFuncListener mJsListener = new OnJsFuncListener() {
        @Override
        public void callJsFunc(String callback, String arg) {
            mWebView.callJsFunc(callback, arg);
        }
    };
}
