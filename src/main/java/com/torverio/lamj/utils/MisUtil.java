package com.torverio.lamj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MisUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern SIZE_IN_PATH = Pattern.compile("(\\d+)[xX*](\\d+)");

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isTelephonNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Whether the package is installed.
     */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the package's launcher screen; nothing happens when it has none.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows text with the drawable, scaled to the text height, in front of it.
     */
    public static void textAddImg(TextView textView, String text, int drawableRes) {
        SpannableString spannable = new SpannableString("  " + (text == null ? "" : text));
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        if (drawable != null) {
            int height = (int) textView.getTextSize();
            int iw = drawable.getIntrinsicWidth();
            int ih = drawable.getIntrinsicHeight();
            int width = (iw > 0 && ih > 0) ? iw * height / ih : height;
            drawable.setBounds(0, 0, width, height);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /**
     * [width, height] of a picture as its URL states it: query parameters w/h (or width/height),
     * else the last "WIDTHxHEIGHT" in the path, e.g. ".../banner_750x200.png" → [750, 200].
     * Null when the URL states no positive size.
     */
    public static List<Integer> getPicSize(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String path = url;
        int hash = path.indexOf('#');
        if (hash >= 0) {
            path = path.substring(0, hash);
        }
        String query = null;
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q + 1);
            path = path.substring(0, q);
        }
        if (query != null) {
            Integer w = null;
            Integer h = null;
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                Integer value = toPositive(pair.substring(eq + 1));
                if ("w".equals(key) || "width".equals(key)) {
                    w = value;
                } else if ("h".equals(key) || "height".equals(key)) {
                    h = value;
                }
            }
            if (w != null && h != null) {
                return size(w, h);
            }
        }
        Matcher matcher = SIZE_IN_PATH.matcher(path);
        Integer w = null;
        Integer h = null;
        while (matcher.find()) {
            w = toPositive(matcher.group(1));
            h = toPositive(matcher.group(2));
        }
        if (w != null && h != null) {
            return size(w, h);
        }
        return null;
    }

    private static Integer toPositive(String s) {
        try {
            int v = Integer.parseInt(s);
            return v > 0 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static List<Integer> size(int w, int h) {
        List<Integer> list = new ArrayList<>(2);
        list.add(w);
        list.add(h);
        return list;
    }
}
