package com.torverio.lamj.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded apk to the system installer.
 */
public class InstallApkUtil {

    private static final String AUTHORITY = "com.torverio.lamj.fileprovider";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public static void installApk(String apkPath, Activity activity) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // A file:// Uri may not leave the app from API 24 on; the provider grants read access.
            uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
