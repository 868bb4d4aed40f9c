/*
 * Keeps process-wide static state for the ad layer: the application context, session start,
 * network filters, extras, startup config and a lazily built AdjustTracker. init requires
 * KeywordMatcher to already hold a dictionary, which setDeviceParams sets, and throws otherwise.
 * It then stores the context, marks the SDK initialized, registers placement ids, refreshes
 * configs, runs Startup and finally starts the AnyThink SDK. AdPolicy reads the session start,
 * network filters and initialized flag from here.
 */
package com.brisarel.app.ads;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.brisarel.app.analytics3.KeywordMatcher;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.adconfig2.AdConfigProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.startup.Startup;
import com.brisarel.app.startup.StartupConfig;
import com.brisarel.app.startup.Tier;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.tracking.AdjustTracker;
import com.brisarel.app.tracking.EventCredentials;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AdSdk {
    public static Context appContext;
    public static long sessionStartTime;
    public static List<FilterEntry> networkFilters;
    public static Map<String, String> extras;
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String emptyPrefix;
    public static final String emptyTag;


    public static StartupConfig config = StartupConfig.DEFAULT;
    public static String[] blockedNames = new String[]{};
    public static String[] allowedNames = new String[]{};
    public static boolean initialized;
    public static final Lazy serviceLazy = LazyKt.lazy(AdServiceFactory.INSTANCE);

    /**
     * Returns null unconditionally, so callers must handle a null result.
     */
    public static final AdTag getCurrentActivity() {
        return null;
    }

    public static final Context getContext() {
        return appContext;
    }

    /**
     * Loads the session start lazily from Preferences. If the value is still 0, it takes the
     * current time and persists it, so later calls and later launches reuse the first value.
     */
    public static final long getSessionStartTime() {

        if (sessionStartTime == 0L) {
            sessionStartTime = Preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (sessionStartTime == 0L) {
            sessionStartTime = System.currentTimeMillis();
            Preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionStartTime);
        }

        return sessionStartTime;
    }

    public static final List<FilterEntry> getNetworkFilters() {
        return networkFilters;
    }

    public static final Map<String, String> getExtras() {
        return extras;
    }

    /**
     * The first call builds the AdjustTracker through AdServiceFactory; later calls return the
     * same instance held by the Lazy.
     */
    public static final AdjustTracker getService() {
        return (AdjustTracker) serviceLazy.getValue();
    }

    public static final AdjustTracker getDefaultService() {
        return getService();
    }

    /**
     * Returns true unconditionally, so AdPolicy.isAdReady depends only on initialization and
     * TokenFacade.
     */
    public static final boolean isEnabled() {
        return true;
    }

    public static final StartupConfig getConfig() {
        return config;
    }

    // The tier of ad lists that the placements serve (PlacementConfig.getItemsForTier).
    public static final Tier currentTier() {
        return config.getTier();
    }

    public static final boolean isInitialized() {
        return initialized;
    }

    /**
     * Throws IllegalStateException before changing any state when no dictionary is set.
     * initialized must be set before refreshState, because refreshState returns early unless it is
     * set.
     */
    public static final void init(Context context, String str, String channel, HashSet<String> feedbackEmail) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(feedbackEmail, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (KeywordMatcher.getDictionary() == null) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Stores the application context rather than the one passed in, so the static field does
        // not hold an Activity.
        appContext = context.getApplicationContext();
        initialized = true;
        // The set passed as feedbackEmail becomes the placement ids that AdConfigProvider serves.
        AdConfigProvider.setPlacementIds(feedbackEmail);
        refreshState();
        Startup.init();
        initAdSdk(context, str, channel);
    }

    public static final void initAdSdk(Context context, String str, String channel) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(channel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ATSDK.init(context, str, channel);
    }

    /**
     * Hands the values to KeywordMatcher as its dictionary; init fails unless this has been done
     * first.
     */
    public static final void setDeviceParams(Map<String, ? extends Object> parmas) {
        Intrinsics.checkNotNullParameter(parmas, StringDecoder.decode(new byte[]{}, new byte[]{}));
        KeywordMatcher.setDictionary(parmas);
    }

    public static final void addPlacement(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes the string to the tracker as its default token; this also creates the tracker on
        // first use.
        getService().setDefaultToken(str);
    }

    public static final void addListener(EventCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Routes the credentials to the tracker's setAdEvent.
        getService().setAdEvent(credentials);
    }

    public static final void removeListener(EventCredentials credentials) {
        Intrinsics.checkNotNullParameter(credentials, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Routes the credentials to the tracker's setClickEvent.
        getService().setClickEvent(credentials);
    }

    public static final void setExtras(Map<String, String> extras) {
        Intrinsics.checkNotNullParameter(extras, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdSdk.extras = extras;
    }

    /**
     * Synchronized on the AdSdk class; it does nothing until init has set initialized.
     */
    public static final synchronized void refreshState() {
        if (!isInitialized()) {
            return;
        }
        AdConfigProvider.refresh();
    }

    /**
     * Replaces the config that currentTier reads; the field starts as StartupConfig.DEFAULT.
     */
    public static final void setConfig(StartupConfig startupConfig) {
        Intrinsics.checkNotNullParameter(startupConfig, StringDecoder.decode(new byte[]{}, new byte[]{}));
        config = startupConfig;
    }

    static {
        emptyPrefix = "";
        emptyTag = "";
    }
}
