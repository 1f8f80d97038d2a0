/*
 * Works out a device identifier once and caches it in the static mDeviceId, and reads the app's
 * version name; both use IApp.context. getDeviceId tries the telephony device ID (only when
 * isGetImei is true), then ANDROID_ID, then Build.SERIAL, and keeps the first non-empty value.
 */
package com.torverio.lamj.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torverio.lamj.IApp;

public class DeviceUtil {
    /**
     * An empty value means no lookup has succeeded yet; the field is public, so any caller can
     * overwrite it.
     */
    public static String mDeviceId = "";

    /**
     * 获取设备Id
     * @param isGetImei 是否去请求IMEI
     * @return
     */
    public static String getDeviceId(boolean isGetImei) {
        Context appCtx = IApp.context;
        TelephonyManager tManager = null;
        // The lookup runs only while mDeviceId is empty; otherwise the cached value is returned
        // unchanged.
        if (TextUtils.isEmpty(mDeviceId)) {
            tManager = (TelephonyManager) appCtx.getSystemService(Context.TELEPHONY_SERVICE);
            // With isGetImei false the telephony ID is skipped and the lookup starts at
            // ANDROID_ID.
            if (tManager != null && isGetImei) {
                mDeviceId = tManager.getDeviceId();
            }
            if (TextUtils.isEmpty(mDeviceId)) {
                //IMEI为空时用ANDROID_ID
                mDeviceId = Settings.Secure.getString(
                        appCtx.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(mDeviceId)) {
                mDeviceId = Build.SERIAL;
            }

            // Turns a null left by the last fallback into "", so this method never returns null.
            if (TextUtils.isEmpty(mDeviceId)) {
                mDeviceId = "";
            }
        }
        return mDeviceId;
    }

    /**
     * 获取本地版本号
     * @return
     */
    public static String getAppVersion() {
        PackageManager manager = IApp.context.getPackageManager();
        try {
            return manager.getPackageInfo(IApp.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // The version is null if the package lookup fails.
            return null;
        }
    }
}
