/*
 * Base for handlers that serve requests from an H5 page: a subclass says which page names it
 * accepts and processes the request data for them. Lifecycle hooks do nothing by default, and
 * answers go back to the page through the listener the host sets.
 */
package com.torverio.lamj.h5.mode;

import android.app.Activity;
import android.content.Intent;

import com.torverio.lamj.h5.OnJsFuncListener;

import java.util.Map;

/**
 *      desc   : native与h5页面交互
 */
public abstract class Mode {

    protected Activity mActivity;

    public Mode(Activity activity) {
        mActivity = activity;
    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    public abstract boolean canProcess(String page);

    public abstract void process(String page, Map<String, String> data);

    /**
     * Returning true tells the host the back press was consumed; the default false lets it fall
     * through to the next mode or the activity.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onPageFinished(String url) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * 与H5交互
     */
    protected OnJsFuncListener mJsListener;

    public void setJsListener(OnJsFuncListener listener) {
        mJsListener = listener;
    }

    public void callJsFunc(String callback, String arg) {
        // Calls made before setJsListener are silently dropped by this check.
        if (mJsListener != null) {
            mJsListener.callJsFunc(callback, arg);
        }
    }
}
