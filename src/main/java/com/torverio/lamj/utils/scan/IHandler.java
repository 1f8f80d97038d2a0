/*
 * Declares what scanning code needs from its host: a Handler, the viewfinder view, viewfinder
 * redraws, and delivery of a decoded ZXing Result with its bitmap.
 */
package com.torverio.lamj.utils.scan;

import android.graphics.Bitmap;
import android.os.Handler;

import com.google.zxing.Result;
import com.torverio.lamj.utils.scan.view.ViewfinderView;

public interface IHandler {

    Handler getHandler();

    void handleDecode(Result result, Bitmap bitmap);

    void drawViewfinder();

    ViewfinderView getViewfinderView();
}
