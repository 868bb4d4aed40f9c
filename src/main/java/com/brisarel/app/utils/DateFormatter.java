/*
 * Formats millisecond timestamps and Dates as text in the default locale, using either a
 * caller-given pattern or one decoded by StringDecoder.
 */
package com.brisarel.app.utils;

import com.brisarel.app.text.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static SimpleDateFormat defaultFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());

    public static String formatDate(long timeMillis) {
        // A new SimpleDateFormat per call means no formatter is shared between threads, and
        // Locale.getDefault is read again each time.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault()).format(new Date(timeMillis));
    }

    public static String formatDateWithPattern(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(long timeMillis, String pattern) {
        return formatDateWithPattern(timeMillis, pattern);
    }
}
