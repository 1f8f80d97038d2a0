package com.torverio.lamj.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MisUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern SIZE_IN_URL = Pattern.compile("(\\d+)x(\\d+)");

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isTelephonNumber(String mobile) {
        return MOBILE.matcher(mobile).matches();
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
     * Starts the package's launcher screen.
     */
    public static void openApp(Context context, String packageName) {
        context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * Shows text with the drawable, scaled to the text height, in front of it.
     */
    public static void textAddImg(TextView textView, String text, int drawableRes) {
        SpannableString spannable = new SpannableString("  " + text);
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        int height = (int) textView.getTextSize();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight(), height);
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * [width, height] of a picture as its URL states it as "WIDTHxHEIGHT", e.g.
     * ".../banner_750x200.png" → [750, 200]. Null when the URL states no size.
     */
    public static List<Integer> getPicSize(String url) {
        Matcher matcher = SIZE_IN_URL.matcher(url);
        if (!matcher.find()) {
            return null;
        }
        return Arrays.asList(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)));
    }
}
