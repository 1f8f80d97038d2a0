/*
 * Tests the update dialog that MainActivity shows when the server offers a forced update.
 * mainWithForcedUpdate edits the server data before start and waits for the dialog. updateAndGrant
 * taps tv_ok and then plays the permission grant by hand, because Robolectric does not answer
 * permission requests. From there the download either completes, with the progress, the file and
 * the install intent checked, or fails against a stopped server and brings the buttons back.
 */
package com.torverio.lamj.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.manager.FileManager;
import com.torverio.lamj.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import apistub.ApiServer;

public class UpdateDialogTest extends TestSupport {

    /** Opens the app with a forced update on offer, once the update dialog shows. */
    private MainActivity mainWithForcedUpdate() {
        // Storage is set to mounted so that code checking the external storage state finds it
        // available for the download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // fluentPut returns the object so the second put chains; with minVersion equal to
        // latestVersion the offer is the forced kind, which the first test confirms by the hidden
        // tv_cancel.
        server.data().getJSONObject("update").fluentPut("latestVersion", "1.1.0").put("minVersion", "1.1.0");
        MainActivity main = start(MainActivity.class);
        // The dialog only appears once the update answer has arrived, so the wait polls the
        // fragment manager.
        waitUntil(() -> dialog(main, UpdateDialog.class) != null);
        return main;
    }

    /** Taps 升级 and grants the storage permissions the dialog asks for. */
    private static void updateAndGrant(MainActivity main, View view) {
        click(view.findViewById(R.id.tv_ok));
        // Reads the request that the tv_ok tap made; the test then grants it at application level
        // and calls onRequestPermissionsResult itself with every entry granted.
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(ask.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        int[] granted = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
    }

    @Test
    public void forcedUpdateAsksStorageDownloadsAndInstalls() throws Exception {
        MainActivity main = mainWithForcedUpdate();
        View view = dialog(main, UpdateDialog.class).getView();
        assertEquals(View.GONE, view.findViewById(R.id.tv_cancel).getVisibility());

        updateAndGrant(main, view);
        // Once permission is granted, the button row gives way to the progress row.
        assertEquals(View.GONE, view.findViewById(R.id.ll_buttom).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.rl_progress).getVisibility());

        // The dialog dismisses itself when the download is done, so its removal marks the end.
        waitUntil(() -> dialog(main, UpdateDialog.class) == null);
        ProgressBar progress = view.findViewById(R.id.progress);
        // Max and progress both equal 64 * 1024 = 65536, the downloaded file's length checked
        // below, so progress counts bytes and ends full.
        assertEquals(64 * 1024, progress.getMax());
        assertEquals(64 * 1024, progress.getProgress());
        // The path is built by plain concatenation of the folder and apkName, with no separator
        // added here.
        File apk = new File(FileManager.getInstance().getApkDolder() + UpdateDialog.apkName);
        assertEquals(64 * 1024, apk.length());
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points at a content URI under the app's FileProvider authority rather
        // than a file path.
        assertEquals("content://com.torverio.lamj.fileprovider/download/lovetalk.apk", install.getData().toString());
    }

    @Test
    public void failedDownloadBringsTheButtonsBack() {
        MainActivity main = mainWithForcedUpdate();
        View view = dialog(main, UpdateDialog.class).getView();
        // Stopped before the tap so that the download request fails.
        server.stop();
        updateAndGrant(main, view);
        waitUntil(() -> view.findViewById(R.id.ll_buttom).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(R.id.rl_progress).getVisibility());
        assertEquals("下载失败,请检查网络后重试", ShadowToast.getTextOfLatestToast());
        // After a failure the dialog stays open with its buttons back, so the user can try again.
        assertNotNull(dialog(main, UpdateDialog.class));
        // Restarted so the field holds a running server again for stopServer after the test.
        server = ApiServer.start(apiPort(), "stubs/api-data.json");
    }
}
