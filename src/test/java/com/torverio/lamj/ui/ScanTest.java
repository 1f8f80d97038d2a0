/*
 * Feeds synthetic camera frames straight to ScanActivity.decodeFrame: one blank frame and one
 * carrying a QR code drawn with ZXing's writer. The blank frame decodes to nothing, starts nothing
 * and leaves the scanner open. The code's app link has its url parameter URL-decoded and opened in
 * ExplorerActivity, and then the scanner finishes.
 */
package com.torverio.lamj.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torverio.lamj.R;
import com.torverio.lamj.TestSupport;
import com.torverio.lamj.h5.ExplorerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScanTest extends TestSupport {
    /**
     * The preview size passed with every frame.
     */
    private static final int W = 320, H = 240;

    /** An NV21 preview frame: white luminance with the code's dark modules, then the chroma plane. */
    private static byte[] frame(String code) throws Exception {
        // NV21 is W×H luma bytes followed by half as many chroma bytes: 320 × 240 × 3 / 2 =
        // 115,200.
        byte[] nv21 = new byte[W * H * 3 / 2];
        java.util.Arrays.fill(nv21, (byte) 255);
        if (code != null) {
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 200; x++) {
                    // The 200×200 code is drawn at offset (60, 20), so it ends at x 260 and y 220,
                    // inside the 320×240 luma plane. Only luma bytes are written.
                    if (m.get(x, y)) nv21[(y + 20) * W + x + 60] = 0;
                }
            }
        }
        return nv21;
    }

    @Test
    public void decodedLinkOpensInAppAndScannerCloses() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class)
                .putExtra("bar_bg_color", android.R.color.white)
                .putExtra("title_color", R.color.color_333333);
        ScanActivity scan = start(ScanActivity.class, intent);
        assertTrue(scan.getViewfinderView().isShown());

        assertFalse(scan.decodeFrame(frame(null), W, H));
        // Results of decoding are handled on the main looper, so it is idled before checking that
        // nothing happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(scan.isFinishing());
        assertNull(nextStarted());

        // `decodeFrame` returns true when a code was read from the frame.
        assertTrue(scan.decodeFrame(frame("lovetalk://h5?url=http%3A%2F%2Fapp.example%2Fscan.html"), W, H));
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = nextStarted();
        assertEquals(ExplorerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://app.example/scan.html", opened.getStringExtra("url"));
        assertTrue(scan.isFinishing());
    }
}
