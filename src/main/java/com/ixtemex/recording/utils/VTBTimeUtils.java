/*
 * Wall-clock helpers: current epoch milliseconds for stored create times, and a minute-precision
 * date string built with a new formatter on each call.
 */
package com.ixtemex.recording.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VTBTimeUtils {

    /** "yyyy-MM-dd HH:mm" in the device's time zone. */
    public static String formatDateTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ms));
    }

    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
