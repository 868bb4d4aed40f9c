/*
 * Connects Adjust attribution to AppLog. start builds an AdjustConfig from the token in
 * ConfigHolder's settings and a decoded second string, and turns off SDK logging. It then
 * registers the data observer, attaches onAttributionChanged as the attribution listener, starts
 * Adjust, and hooks activity pauses and resumes into Adjust. onAttributionChanged writes every
 * attribution field to AppLog as a prefixed user property. It then sends one event carrying the
 * network and saves the network to Preferences.
 */
package com.brisarel.app.analytics5;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.AppLog;
import com.brisarel.app.analytics.AnalyticsReporter;
import kotlin.collections.MapsKt;
import com.brisarel.app.config2.ConfigHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import com.brisarel.app.lifecycle.ActivityLifecycleObserver;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AdjustSetup {

    public static final void start() {
        AdjustConfig config = new AdjustConfig(Utils.getApp(), ConfigHolder.getConfig().getSettings().getToken(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.setLogLevel(LogLevel.SUPRESS);
        AnalyticsReporter.registerDataObserver();

        // The listener is set on the config before Adjust.onCreate, so the SDK is created with it
        // already in place.
        config.setOnAttributionChangedListener(attribution -> onAttributionChanged(attribution));

        Adjust.onCreate(config);
        // The callbacks are registered on the Application, so they cover every activity; only
        // pause and resume are forwarded, as Adjust.onPause and Adjust.onResume for session
        // tracking.
        Utils.getApp().registerActivityLifecycleCallbacks(new ActivityLifecycleObserver() {
            @Override
            public void onActivityPaused(Activity activity) {
                Intrinsics.checkNotNullParameter(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Adjust.onPause();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Adjust.onResume();
            }
        });
    }

    public static final void onAttributionChanged(AdjustAttribution it) {
        // Eleven fields go in, and mapOf keeps their order. costAmount goes through
        // String.valueOf, so a null amount becomes the text "null" rather than failing. The other
        // fields are passed as they are and may be null.
        Map map = MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.network),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.creative),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.adgroup),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.adid),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.clickLabel),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.trackerName),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.trackerToken),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.campaign),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.costType),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        String.valueOf(it.costAmount)),
                TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), it.costCurrency));
        //为每个键加上前缀后作为用户属性上报
        LinkedHashMap prefixedMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        // mapCapacity sizes the copy for all entries up front, and the LinkedHashMap keeps the
        // original field order after each key gets the decoded prefix.
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            prefixedMap.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (String) entry.getKey(),
                    entry.getValue());
        }

        AppLog.profileSet(new JSONObject((Map) prefixedMap));
        //事件追踪
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        BundleBuilder params = new BundleBuilder();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String networkKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String network = it.network;
        // The network must be non-null here or Kotlin's check throws. The profile properties above
        // are already sent by then, but the event and the preference write below are skipped.
        Intrinsics.checkNotNullExpressionValue(network, StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(networkKey, network);

        AppLog.onEventV3(eventName, params.build());
        // Runs only after the event call, storing the same network value under a decoded
        // preference key.
        Preferences.put(StringDecoder.decode(new byte[]{}, new byte[]{}), it.network);
    }
}
