package com.torverio.lamj.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torverio.lamj.h5.ExplorerActivity;
import com.torverio.lamj.utils.IntentParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stack of the living screens (BaseActivity adds and removes itself) and the app's ways of
 * starting screens.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every screen on the stack.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * Starts cls with the param's pairs as String extras (read back with getString).
     */
    public static void startActivity(Context context, Class<?> cls, IntentParam param) {
        Intent intent = new Intent(context, cls);
        if (param != null) {
            for (Map.Entry<String, String> entry : param.getParams().entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        start(context, intent);
    }

    public static String getString(Intent intent, String key) {
        return intent.getStringExtra(key);
    }

    /**
     * Opens url in the in-app browser; an empty title lets the page's title show.
     */
    public static void openUrlInApp(Context context, String url, String title) {
        Intent intent = new Intent(context, ExplorerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /**
     * Opens url in the system browser.
     */
    public static void openUrlInExternal(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
