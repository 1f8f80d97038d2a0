package com.torverio.lamj;

import android.app.Application;
import android.content.Context;

import com.torverio.lamj.utils.SpUtils;

/**
 * Application: keeps the application context for static use and opens the preferences file.
 */
public class IApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        SpUtils.getInstance().init(this, "lamj");
    }
}
