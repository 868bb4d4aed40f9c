package com.brisarel.app.util;

import java.util.Locale;

/** Byte counts as short text with a unit, e.g. "1.5 GB". */
public final class DurationFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

    private DurationFormatter() {
    }

    /** The size in the largest unit (steps of 1000, as SizeFormatter counts) that keeps it at least 1, with the given decimals. */
    public static String format(long bytes, int decimals) {
        double value = Math.max(bytes, 0L);
        int unit = 0;
        while (value >= 1000 && unit < UNITS.length - 1) {
            value /= 1000;
            unit++;
        }
        if (unit == 0) {
            return (long) value + " " + UNITS[0];
        }
        return String.format(Locale.US, "%." + decimals + "f %s", value, UNITS[unit]);
    }
}
