/*
 * Reads the context's display metrics for the screen width and for dp-to-pixel conversion.
 */
package com.torverio.lamj.utils;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class SreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
