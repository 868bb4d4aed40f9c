/*
 * Sends retention events measured from an install time that Preferences stores on first use. track
 * checks the time elapsed since install against 30 minutes and against one day. Each threshold
 * fires its AppLog event and callback at most once, guarded by a flag kept in Preferences.
 * Separately, track logs a daily event whenever the last stored timestamp is not today.
 */
package com.brisarel.app.analytics2;

import android.os.Bundle;
import android.text.format.DateUtils;

import com.bytedance.applog.AppLog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;

public final class RetentionTracker {
    public static final String dailyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String weeklyKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String todayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String installTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final long getInstallTime() {
        // The first call stores the current time, so the install time is really the time of the
        // first call to this method.
        if (!Preferences.contains(installTimeKey)) {
            Preferences.putLong(installTimeKey, System.currentTimeMillis());
        }
        return Preferences.getLong(installTimeKey);
    }

    /**
     * Bit 1 of mask swaps in the no-op daily callback and bit 2 the no-op weekly one, so mask 3
     * calls track with both defaults.
     */
    public static void track$default(Function0 onDailyOpen, Function0 onWeeklyOpen, int mask, Object unused) {
        if ((mask & 1) != 0) {
            onDailyOpen = DefaultDailyAction.INSTANCE;
        }
        if ((mask & 2) != 0) {
            onWeeklyOpen = DefaultWeeklyAction.INSTANCE;
        }
        track(onDailyOpen, onWeeklyOpen);
    }

    public static final void track(Function0<Unit> onDailyOpen, Function0<Unit> onWeeklyOpen) {
        Intrinsics.checkNotNullParameter(onDailyOpen, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onWeeklyOpen, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long installTime = getInstallTime();
        long timeAfterInstall = System.currentTimeMillis() - installTime;
        // more than 30 minutes since install
        if (timeAfterInstall > 1800000L) {
            String key = dailyKey;
            if (!Preferences.contains(key)) {
                // The flag is stored before the event and callback run, so a failing callback
                // still leaves this milestone marked as done.
                Preferences.putBoolean(key, true);
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.onEventV3(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
                onDailyOpen.invoke();
            }
        }
        // more than one day since install
        if (timeAfterInstall > 86400000L) {
            String key2 = weeklyKey;
            if (!Preferences.contains(key2)) {
                // Same order as the first milestone, so the weekly callback also runs at most once
                // even if it throws.
                Preferences.putBoolean(key2, true);
                Bundle bundle2 = new Bundle();
                bundle2.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLog.onEventV3(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle2);
                onWeeklyOpen.invoke();
            }
        }
        // Storing the current time after logging makes later calls on the same calendar day skip
        // this event, and the first call on the next day logs it again.
        if (!DateUtils.isToday(Preferences.getLong(todayKey))) {
            AppLog.onEventV3(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Preferences.putLong(todayKey, System.currentTimeMillis());
        }
    }
}
