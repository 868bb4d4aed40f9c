/*
 * Keeps per-placement interstitial state in static maps: loaded ads waiting to be shown, the
 * running waterfall, and the caller's LoadCallback. loadWithCallback registers the callback, then
 * answers at once from a failed check or from the cache, or else starts an InterstitialWaterfall
 * with this singleton as its listener. The waterfall reports back through onShowFailed, which
 * caches a loaded ad, and through onAdLoad and onError, which call the callback, track latency and
 * reset the placement's entries. Only cacheAd and removeExpired are synchronized.
 */
package com.brisarel.app.interstitial;

import android.app.Activity;

import com.brisarel.app.ads.AdEventListener;
import com.brisarel.app.ads.AdPolicy;
import com.brisarel.app.ads.AdStateListener;
import com.brisarel.app.ads.LoadCallback;
import com.brisarel.app.analytics3.EventTracker;
import kotlin.collections.CollectionsKt;
import com.brisarel.app.adconfig2.AdConfig;
import com.brisarel.app.adconfig2.AdConfigProvider;
import com.brisarel.app.adconfig2.PlacementConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class InterstitialManager implements AdEventListener {
    /**
     * This single listener instance is passed to every waterfall, and all state lives in the
     * static maps.
     */
    public static final InterstitialManager INSTANCE = new InterstitialManager();

    public static final String EMPTY = "";
    /**
     * Maps a placement id to its waiting ads, with the list created when the first ad is cached.
     */
    public static final HashMap<String, List<InterstitialAd>> pendingAds = new HashMap<>();
    /**
     * Maps a placement id to its waterfall. The entry is set to null rather than removed once
     * loading ends, so startWaterfall no longer sees a load in progress.
     */
    public static final HashMap<String, InterstitialWaterfall> timers = new HashMap<>();
    /**
     * Holds one callback per placement. A new loadWithCallback replaces the previous callback, and
     * clearCallback nulls it after it has been answered.
     */
    public static final HashMap<String, LoadCallback> callbacks = new HashMap<>();

    @Override
    public void onShowFailed(AdStateListener ad, String placementId) {
        // Only interstitials are cached, and other listener types are ignored.
        if (ad instanceof InterstitialAd) {
            cacheAd(placementId, (InterstitialAd) ad);
        }
    }

    @Override
    public void onAdLoad(String placementId) {
        InterstitialAd ad = peekAd(placementId);
        // The waterfall reported a load, but nothing is cached for the placement, so the result is
        // handled as a failure.
        if (ad == null) {
            onError(placementId);
        } else {
            LoadCallback cb = callbacks.get(placementId);
            if (cb != null) {
                cb.onLoadSuccess(ad);
            }
            InterstitialWaterfall item = timers.get(placementId);
            long start = item != null ? item.getStartTime() : 0L;
            // Example: a start of 10000 ms and a current time of 12500 ms report 2500 ms, while a
            // zero start reports 0 instead of the whole epoch time.
            EventTracker.trackNumericEvent(
                placementId,
                200,
                start != 0L ? System.currentTimeMillis() - start : 0L
            );
            timers.put(placementId, null);
            clearCallback(placementId);
        }
    }

    @Override
    public void onError(String placementId) {
        LoadCallback cb = callbacks.get(placementId);
        if (cb != null) {
            cb.onLoadFailed();
        }
        InterstitialWaterfall item = timers.get(placementId);
        long start = item != null ? item.getStartTime() : 0L;
        EventTracker.trackNumericEvent(
            placementId,
            -1,
            start != 0L ? System.currentTimeMillis() - start : 0L
        );
        timers.put(placementId, null);
        clearCallback(placementId);
    }

    public static synchronized void cacheAd(String placementId, InterstitialAd ad) {
        List<InterstitialAd> ads = pendingAds.get(placementId);
        if (ads == null) {
            // The list is mutable so that later ads can be appended to it.
            pendingAds.put(placementId, CollectionsKt.mutableListOf(ad));
        } else {
            ads.add(ad);
        }
    }

    public static InterstitialAd peekAd(String placementId) {
        removeExpired(placementId);
        List<InterstitialAd> ads = pendingAds.get(placementId);
        // Returns the oldest cached ad without removing it, or null when the list is empty.
        return ads != null ? CollectionsKt.getOrNull(ads, 0) : null;
    }

    public static boolean hasAd(String placementId) {
        removeExpired(placementId);
        List<InterstitialAd> ads = pendingAds.get(placementId);
        return (ads != null ? ads.size() : 0) > 0;
    }

    public static void load(Activity activity, String placementId) {
        loadWithCallback(activity, placementId, null);
    }

    public static void loadWithCallback(Activity activity, String placementId, LoadCallback callback) {
        callbacks.put(placementId, callback);
        // A finishing or destroyed activity cannot host the load, so the method fails at once.
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onLoadFailed();
            }
            clearCallback(placementId);
            return;
        }
        if (!AdPolicy.canShowPlacement(placementId)) {
            if (callback != null) {
                callback.onLoadFailed();
            }
            clearCallback(placementId);
            return;
        }
        InterstitialAd ad = peekAd(placementId);
        if (ad != null) {
            if (callback != null) {
                callback.onLoadSuccess(ad);
            }
            // The callback is cleared after each immediate answer, so a later waterfall result for
            // this placement does not call it again.
            clearCallback(placementId);
            return;
        }
        PlacementConfig placement = AdConfigProvider.getPlacementConfig(placementId);
        // Throws if the placement has no config, and the next check throws if the config has no ad
        // list.
        Intrinsics.checkNotNull(placement);
        List<AdConfig> configs = placement.getAdConfigs();
        Intrinsics.checkNotNull(configs);
        startWaterfall(placementId, configs, activity, placement.getTimeoutSeconds());
    }

    public static void clearCallback(String placementId) {
        callbacks.put(placementId, null);
    }

    public static void startWaterfall(String placementId, List<AdConfig> configs, Activity activity, long timeoutSeconds) {
        InterstitialWaterfall timed = timers.get(placementId);
        // A load already in progress is not restarted, and the newly registered callback is
        // answered when that load finishes.
        boolean enter = timed != null && timed.isLoading();
        EventTracker.trackFlagEvent(placementId, enter);
        if (enter) {
            return;
        }
        // Recorded only when a new waterfall starts, not on the early returns above.
        AdPolicy.recordShowTime(placementId);
        // The timeout is converted to milliseconds for each attempt; for example, 5 seconds
        // becomes 5000 ms.
        InterstitialWaterfall newItem = new InterstitialWaterfall(
            configs,
            placementId,
            TimeUnit.SECONDS.toMillis(timeoutSeconds),
            INSTANCE
        );
        timers.put(placementId, newItem);
        newItem.start(activity);
    }

    public static synchronized void removeExpired(String placementId) {
        List<InterstitialAd> ads = pendingAds.get(placementId);
        if (ads == null || ads.isEmpty()) return;
        Iterator<InterstitialAd> iterator = ads.iterator();
        // Removes entries through the iterator so the list can shrink in place while it is walked.
        while (iterator.hasNext()) {
            InterstitialAd ad = iterator.next();
            if (ad.isAvailable()) {
                iterator.remove();
            }
        }
    }
}
