/*
 * Resolves shenglala and lovetalk links, and optionally plain http and https links, into in-app
 * actions. parseUrl reads the scheme before the first colon and puts http in its place so
 * java.net.URL can give a host and a query. getParams decodes the query into a map, and openUrl
 * switches on the host to start a screen, open a page, copy text or launch another app before
 * notifying an optional listener. The short overloads pass autoOpenHttp true and a null listener.
 */
package com.torverio.lamj.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torverio.lamj.callBack.NotifyListener;
import com.torverio.lamj.ui.goods.ClassifyDetail;
import com.torverio.lamj.ui.goods.ProductDetailActivity;
import com.torverio.lamj.utils.CopyUtil;
import com.torverio.lamj.utils.IntentParam;
import com.torverio.lamj.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UrlManager {

    /**
     * Opens http and https links in the in-app browser.
     */
    public static boolean parseUrl(Context context, String urlStr){
        return UrlManager.parseUrl(context, urlStr, true, false, null);
    }

    /**
     * The flag chooses the external browser for http and https links.
     */
    public static boolean parseUrl(Context context, String urlStr, boolean isOpenExternalBrowser){
        return UrlManager.parseUrl(context, urlStr, true, isOpenExternalBrowser, null);
    }

    /**
     *
     * @param context 上下文
     * @param urlStr 要解析的链接
     * @param autoOpenHttp  是否自动打开 http:// 链接
     * @return 是否已处理该链接
     */
    public static boolean parseUrl(Context context, String urlStr, boolean autoOpenHttp, boolean isOpenExternalBrowser, NotifyListener notifyListener){
        // Becomes true as soon as a scheme matches, even if parsing or the action later fails;
        // false means the string was empty, had no colon or used an unhandled scheme.
        boolean isHandle = false;
        if(TextUtils.isEmpty(urlStr))
            return isHandle;

        int endIndex = urlStr.indexOf(":");
        if(endIndex < 0)
            return isHandle;

        String schema = urlStr.substring(0, endIndex);
        if("shenglala".equals(schema)){
            isHandle = true;
            String httpUrl = "http" + urlStr.substring("shenglala".length(),urlStr.length());
            try {
                URL url = new URL(httpUrl);
                String host = url.getHost();
                String query = url.getQuery();
                Map<String, String> map = null;
                if(query==null || query.isEmpty())
                    map = new HashMap<>();
                else {
                    map = getParams(query);
                }
                // Exceptions from openUrl's number parsing are caught just below, so the action
                // and the listener call are skipped.
                openUrl(context, host, map, notifyListener);
            } catch (MalformedURLException | NumberFormatException e) {
                e.printStackTrace();
            }
            return isHandle;
        }else if("lovetalk".equals(schema)){
            isHandle = true;
            String httpUrl = "http" + urlStr.substring("lovetalk".length(),urlStr.length());
            try {
                URL url = new URL(httpUrl);
                String host = url.getHost();
                String query = url.getQuery();
                Map<String, String> map = null;
                if(query==null || query.isEmpty())
                    map = new HashMap<>();
                else {
                    map = getParams(query);
                }
                openUrl(context, host, map, notifyListener);
            } catch (MalformedURLException | NumberFormatException e) {
                e.printStackTrace();
            }
            return isHandle;
        }else if(autoOpenHttp && ("http".equals(schema) || "https".equals(schema))){
            isHandle = true;
            if(isOpenExternalBrowser) {
                ActivityManager.openUrlInExternal(context, urlStr);
            }
            else {
                ActivityManager.openUrlInApp(context, urlStr, "");
            }
            return isHandle;
        }
        return isHandle;
    }

    /**
     * Each &-separated pair is split at its first = only. Pairs without = are dropped, later
     * duplicates overwrite earlier ones, and values are URL-decoded, so a=1&b=x%3Dy gives {a=1,
     * b=x=y}.
     */
    private static Map<String, String> getParams(String query){
        Map<String, String> map = new HashMap<>();
        if(query==null)
            return map;

        String[] split = query.split("&");
        if(split==null)
            return map;

        for(String pair : split){
            String[] keyValue = pair.split("=", 2);
            if(keyValue==null || keyValue.length != 2 || keyValue[0]==null || keyValue[1]==null)
                continue;

            String decode = null;
            try {
                decode = URLDecoder.decode(keyValue[1], "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A value that failed to decode is stored as null under its key.
            map.put(keyValue[0], decode);
        }
        return map;
    }

    private static void openUrl(Context context, String host, Map<String, String>map, NotifyListener notifyListener){
        new IntentParam(map);

        // host comes from java.net.URL and is the text between // and the query, e.g. product.
        // Hosts outside these cases only trigger the listener.
        switch (host){
            case "cate":
                Intent classifyDetailIntent = new Intent(context, ClassifyDetail.class);
                if (map.get("category_id") != null) {
                    // A non-numeric category_id, expire or maxPrice throws NumberFormatException,
                    // which parseUrl catches before startActivity is reached.
                    classifyDetailIntent.putExtra("category_id", Long.valueOf(map.get("category_id")));
                }
                classifyDetailIntent.putExtra("title", map.get("title"));
                classifyDetailIntent.putExtra("top_cate_id", map.get("top_cate_id"));
                classifyDetailIntent.putExtra("keyword", map.get("keyword"));
                if (map.get("expire") != null) {
                    classifyDetailIntent.putExtra("expire", Integer.valueOf(map.get("expire")));
                }
                if (map.get("maxPrice") != null) {
                    classifyDetailIntent.putExtra("max_price", Double.valueOf(map.get("maxPrice")));
                }
                context.startActivity(classifyDetailIntent);
                break;
            case "product":
                // A missing or non-numeric id throws NumberFormatException, so no product screen
                // opens.
                long productId = Long.parseLong(map.get("id"));
                String pid = map.get("pid");
                Intent productDetailIntent = new Intent(context, ProductDetailActivity.class);
                productDetailIntent.putExtra("productId", productId);
                productDetailIntent.putExtra("pid", pid);
                context.startActivity(productDetailIntent);
                break;
            case "h5":
                String url = map.get("url");
                // An empty or missing url leaves this action with nothing to do.
                if(!TextUtils.isEmpty(url)){
                    ActivityManager.openUrlInApp(context, url, "");
                }
                break;
            case "copy":
                String content = map.get("text");
                CopyUtil.setCopyText(context, content);
                ToastUtil.showLong("文本已复制");
                break;
            case "openapp":
                // An absent url skips the launch; otherwise ACTION_VIEW lets the system pick an
                // app, with a toast if none can handle it.
                if(TextUtils.isEmpty(map.get("url")))
                    break;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url_app = Uri.parse(map.get("url"));
                intent.setData(content_url_app);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // 手机没有安装该应用
                    ToastUtil.showLong("未安装应用");
                }
                break;
        }

        // 外部回调通知
        if(notifyListener != null){
            // The listener gets the host and the same parameter map used above, after the action
            // has run.
            notifyListener.onNotify(host, map);
        }

    }

}
