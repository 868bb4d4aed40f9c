package com.brisarel.app.media;

import java.util.Calendar;

/** Calendar days of timestamps. */
public final class DateUtils {
    private DateUtils() {
    }

    /** A key that is equal for two timestamps exactly when they fall on the same local day. */
    public static String getDateKey(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
