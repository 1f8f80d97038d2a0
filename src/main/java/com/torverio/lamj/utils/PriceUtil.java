/*
 * Formats money values held as doubles for display. getSeckillPrice subtracts the estimated income
 * and the coupon from the real price and shows "0" unless the result is positive. formatDouble2
 * rounds half-up to two places. getPrice picks a DecimalFormat pattern from the digit checks and
 * then trims a trailing zero.
 */
package com.torverio.lamj.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class PriceUtil {

    /**
     * 优惠券抢购价格：原价减去预估收益，再减去券，不大于0时显示0
     */
    public static String getSeckillPrice(double max_tkincome_price, double coupon, double realPrice) {
        // E.g. realPrice 10, max_tkincome_price 2.5 and coupon 3 give 4.5; a result of exactly 0
        // also shows "0".
        double price = realPrice - max_tkincome_price - coupon;
        if (price > 0) {
            return moneyString(price);
        }
        return "0";
    }

    public static String moneyString(double amount) {
        // The number format follows the device's default locale, so grouping and decimal signs
        // vary, e.g. "1,234.57" in US English.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(amount);
    }

    private static boolean hasTwoNumberAfterDot(double price) {
        if (price < 0) {
            // Java's % keeps the dividend's sign, so negative prices test for a result below zero.
            if (((100 * price) % 10) < 0) {
                return true;
            } else {
                return false;
            }

        } else {
            // 100 * price modulo 10 is the second decimal digit, e.g. 0.25 gives 5 and 0.20 gives
            // 0.
            if (((100 * price) % 10) > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    private static boolean hasOneNumberAfterDot(double price) {
        // 10 * price modulo 10 is the first decimal digit, e.g. 12.5 gives 5 and 12.0 gives 0.
        if (((10 * price) % 10) > 0) {
            return true;
        } else {
            return false;
        }

    }

    private static String getRidOfZeroInTheEnd(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        if (s.endsWith(".0")) {
            return s.substring(0, s.length() - 2);
        } else if (s.endsWith(".00")) {
            return s.substring(0, s.length() - 3);
        } else if (s.endsWith("0") && s.indexOf(".") != -1) {
            return s.substring(0, s.length() - 1);
        } else {
            return s;
        }
    }

    public static double formatDouble2(double d) {
        // BigDecimal.valueOf takes the double's shortest decimal form, so 2.675 rounds to 2.68.
        return BigDecimal.valueOf(d).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * double格式化处理，比如99.00 -> 99 , 99.98 -> 99.98
     */
    public static String getPrice(double price) {
        DecimalFormat df = null;
        // Prices below 1 keep a leading 0, so 0.5 shows as "0.5" and not ".5".
        if (price < 1) {
            if (hasTwoNumberAfterDot(price)) {
                df = new DecimalFormat("0.00");
            } else {
                df = new DecimalFormat("0.0");
            }
        } else {
            if (hasTwoNumberAfterDot(price)) {
                df = new DecimalFormat(".00");
            } else if (hasOneNumberAfterDot(price)) {
                df = new DecimalFormat(".0");
            } else {
                // Whole prices such as 99.0 use no decimals and show as "99".
                df = new DecimalFormat("0");
            }
        }
        return getRidOfZeroInTheEnd(df.format(price));
    }

}
