package com.torverio.lamj.net.base;

import com.lzy.okgo.model.HttpParams;
import com.torverio.lamj.IApp;
import com.torverio.lamj.R;

/**
 * Builds API URLs: the base URL resource followed by the method name.
 */
public class NetParams {

    public static String getJavaUrl(HttpParams params, String method) {
        return IApp.context.getString(R.string.api_base_url) + method;
    }
}
