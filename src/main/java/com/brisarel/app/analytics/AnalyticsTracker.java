package com.brisarel.app.analytics;

import android.text.format.DateUtils;

import com.brisarel.app.prefs.Preferences;

/**
 * When each tool (by its number: 1 cache clean, 26 app manager, 27 safety scan) was last used.
 * A tool used today is not offered again on the result screen; a tool's notification waits its
 * interval after the last use.
 */
public final class AnalyticsTracker {
    private static final String KEY_PREFIX = "tool_last_used_";

    private AnalyticsTracker() {
    }

    public static final void track(int tool) {
        Preferences.putLong(KEY_PREFIX + tool, System.currentTimeMillis());
    }

    public static final long getTimestamp(int tool, long defaultValue) {
        return Preferences.getLongWithDefault(KEY_PREFIX + tool, defaultValue);
    }

    public static final boolean isSupported(int tool) {
        return DateUtils.isToday(getTimestamp(tool, 0L));
    }
}
