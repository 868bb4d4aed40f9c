/*
 * Records launch analytics from an activity's launch intent. trackLaunch hands the intent to
 * trackReferral, which first writes a bundle built from a fixed pair plus the intent's parameters.
 * A launch counter in Preferences then decides the per-launch logging. That logging covers the
 * first five launches, and only the first one also sends the configured first-launch event to
 * Adjust. As in AdjustTracker, an AppLog event fires while the time since install and the count
 * both stay within limits from RemoteSettings, and the counter is bumped at the end of every call.
 */
package com.brisarel.app.analytics2;

import android.app.Activity;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bytedance.applog.AppLog;
import com.brisarel.app.config2.ConfigHolder;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.bundle.BundleWriter;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;

public final class LaunchTracker {

    public static final void trackReferral(Intent intent) {
        BundleBuilder params = new BundleBuilder();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchUtils.putIntentParams(params, intent);
        BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), params.build().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), params);
        // The default of 1 makes the first call count as launch 1; the stored count + 1 at the end
        // gives later calls 2, 3 and onward.
        int count = Preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // For launches 1 through 5, BundleWriter logs an event named by a fixed prefix plus the
        // count, so the third launch gets the prefix followed by "3". From the sixth launch on,
        // nothing is logged here.
        if (count <= 5) {
            BundleWriter.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // Unlike AdjustTracker, no Adjust event is sent on every call; only count 1 sends one.
            if (count == 1) {
                Adjust.trackEvent(new AdjustEvent(ConfigHolder.getConfig().getSettings().getFirstLaunchEvent()));
            }
        }
        long installTimeMillis = Preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationMinutes = RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long maxLaunchesWithin = RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // durationMinutes is converted to milliseconds
        if (System.currentTimeMillis() - installTimeMillis <= 60 * durationMinutes * 1000 && count <= maxLaunchesWithin) {
            long firstExtraValue = RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long secondExtraValue = RemoteSettings.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The event also carries the window and the launch limit, so it records the thresholds
            // it was checked against.
            BundleBuilder params2 = new BundleBuilder();
            params2.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtraValue);
            params2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            params2.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMinutes);
            params2.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), maxLaunchesWithin);
            params2.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtraValue);
            AppLog.onEventV3(eventName, params2.build());
        }
        // The increment runs even when the window check fails, so the count keeps rising past both
        // 5 and the remote limit.
        Preferences.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
    }

    /**
     * Null checks on the activity and on its intent throw before any tracking happens when either
     * is null.
     */
    public static final void trackLaunch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        android.content.Intent intent = activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LaunchTracker.trackReferral(intent);
    }
}
