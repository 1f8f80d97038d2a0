/*
 * Converts Unix times in seconds into date strings in the fixed GMT+8:00 zone, whatever the
 * device's zone is; getCurrentSeconds gives the current time in the same unit.
 */
package com.torverio.lamj.utils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DateUtil {

    /**
     * 以秒为单位
     *
     * @return
     */
    public static long getCurrentSeconds() {
        // Integer division drops the milliseconds, e.g. 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    public static final String GMT8 = "GMT+8:00";

    private static SimpleDateFormat transformTimeZone(SimpleDateFormat formatter) {
        // A new SimpleDateFormat uses the device's default zone, so each formatter is switched to
        // GMT+8:00 here.
        formatter.setTimeZone(TimeZone.getTimeZone(GMT8));
        return formatter;
    }

    /**
     * @param timeInSec
     *            时间（秒为单位）<br>
     * @return 日期
     */
    public static String getTimeDetail3(long timeInSec) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter = transformTimeZone(formatter);
        // Seconds are scaled to the milliseconds format expects; e.g. 86400 gives 1970-01-02 in
        // GMT+8.
        return formatter.format(timeInSec * 1000);
    }

    /**
     * @param timeInSec
     *            时间（秒为单位）<br>
     * @return 日期
     */
    public static String getTimeDetail5(long timeInSec) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        formatter = transformTimeZone(formatter);
        // Same conversion with dots, e.g. 86400 gives 1970.01.02.
        return formatter.format(timeInSec * 1000);
    }
}
