// Stand-in for com.adjust.sdk.Adjust (Adjust attribution SDK). Nothing is sent anywhere: the config handed to
// onCreate, tracked events, ad revenues, session callback parameters and the push token are kept in memory for a
// run or a test to read, and onResume/onPause keep whether the app is in the foreground. No attribution ever
// comes (there is no server), so the attribution listener is kept but not called.
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Adjust {
    private static final List<AdjustEvent> EVENTS = Collections.synchronizedList(new ArrayList<AdjustEvent>());
    private static final List<AdjustAdRevenue> AD_REVENUES = Collections.synchronizedList(new ArrayList<AdjustAdRevenue>());
    private static final Map<String, String> SESSION_CALLBACK_PARAMETERS = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    private static volatile AdjustConfig config;
    private static volatile String pushToken;
    private static volatile boolean resumed;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        if (event != null) {
            EVENTS.add(event);
        }
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (adRevenue != null) {
            AD_REVENUES.add(adRevenue);
        }
    }

    public static void addSessionCallbackParameter(String key, String value) {
        if (key != null && value != null) {
            SESSION_CALLBACK_PARAMETERS.put(key, value);
        }
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static AdjustConfig config() {
        return config;
    }

    public static boolean isResumed() {
        return resumed;
    }

    /** The events tracked so far, oldest first. */
    public static List<AdjustEvent> trackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** The ad revenues tracked so far, oldest first. */
    public static List<AdjustAdRevenue> trackedAdRevenues() {
        synchronized (AD_REVENUES) {
            return new ArrayList<>(AD_REVENUES);
        }
    }

    public static Map<String, String> sessionCallbackParameters() {
        synchronized (SESSION_CALLBACK_PARAMETERS) {
            return new LinkedHashMap<>(SESSION_CALLBACK_PARAMETERS);
        }
    }

    public static String pushToken() {
        return pushToken;
    }
}
