/*
 * Keeps per-scenario native-ad state in three shared static maps: ready renderers, the current
 * waterfall loader and the caller's callback. loadAd checks policy and context, hands back a
 * cached ad if one is ready, and otherwise starts a WaterfallLoader that reports back to INSTANCE.
 * A loaded ad arrives first through onShowFailed, which caches it, then through onAdLoad, which
 * polls it and passes it to the stored callback. onError ends an attempt without an ad. Both
 * endings record a timing event, drop the loader and clear the callback.
 */
package com.brisarel.app.clean;

import android.content.Context;

import com.brisarel.app.adconfig2.AdConfig;
import com.brisarel.app.adconfig2.AdConfigProvider;
import com.brisarel.app.adconfig2.PlacementConfig;
import com.brisarel.app.ads.AdEventListener;
import com.brisarel.app.ads.AdPolicy;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.ads.AdStateListener;
import com.brisarel.app.ads.ShowCallback;
import com.brisarel.app.analytics3.EventTracker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AdCacheManager implements AdEventListener {
    /**
     * Singleton passed to each WaterfallLoader as its event listener, so loader results come back
     * into these static maps.
     */
    public static final AdCacheManager INSTANCE = new AdCacheManager();

    public static final String EMPTY_STRING = "";
    /**
     * Renderers ready per scenario, in arrival order; a renderer added twice appears twice.
     */
    public static final HashMap<String, List<NativeAdRenderer>> pendingAds = new HashMap<>();
    /**
     * A finished attempt leaves a null value here, so get returns null just as for an unknown
     * scenario.
     */
    public static final HashMap<String, WaterfallLoader> loaders = new HashMap<>();
    /**
     * One callback per scenario: a later loadAd overwrites an earlier one, so only the latest
     * caller hears the result.
     */
    public static final HashMap<String, ShowCallback> callbacks = new HashMap<>();

    @Override
    public void onError(String scenarioId) {
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The caller gets the same onShowStart that the early exits in loadAd use when no ad can
        // be given.
        ShowCallback callback = callbacks.get(scenarioId);
        if (callback != null) {
            callback.onShowStart();
        }
        WaterfallLoader loader = loaders.get(scenarioId);
        long startTime = loader != null ? loader.getStartTime() : 0L;
        // Duration is 0 when no loader was found; a loader started at 1000 ms and ended at 1750 ms
        // gives 750.
        long duration = ((startTime == 0L) ? 0L : (System.currentTimeMillis() - startTime));
        EventTracker.trackNumericEvent(scenarioId, -1, duration);
        // Dropping the loader lets the next startWaterfall create a new one instead of treating
        // this run as current.
        loaders.put(scenarioId, null);
        clearCallback(scenarioId);
    }

    @Override
    public void onShowFailed(AdStateListener nativeAdPresenter, String scenarioId) {
        Intrinsics.checkNotNullParameter(nativeAdPresenter, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only NativeAdRenderer instances are cached; without another pending ad, the following
        // onAdLoad then finds nothing and reports an error.
        NativeAdRenderer renderer = nativeAdPresenter instanceof NativeAdRenderer ? (NativeAdRenderer) nativeAdPresenter : null;
        if (renderer != null) {
            addPendingAd(scenarioId, renderer);
        }
    }

    /**
     * Holds the class lock it shares with removeExpiredAds; a scenario's list is created on its
     * first ad.
     */
    public static final synchronized void addPendingAd(String scenarioId, NativeAdRenderer renderer) {
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(renderer, StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<NativeAdRenderer> ads = pendingAds.get(scenarioId);
        if (ads == null) {
            pendingAds.put(scenarioId, CollectionsKt.mutableListOf(new NativeAdRenderer[]{renderer}));
        } else {
            ads.add(renderer);
        }
    }

    /**
     * Returns the first pending renderer, or null for a missing or empty list; it peeks, so the ad
     * stays in pendingAds.
     */
    public static final NativeAdRenderer pollAd(String scenarioId) {
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The purge runs first, so the returned head is one that removeExpiredAds kept.
        removeExpiredAds(scenarioId);
        List<NativeAdRenderer> ads = pendingAds.get(scenarioId);
        return ads != null ? CollectionsKt.getOrNull(ads, 0) : null;
    }

    /**
     * With no callback, a loaded ad is only left in pendingAds for a later call.
     */
    public static final void requestAd(String scenarioId) {
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        loadAd(scenarioId, null);
    }

    public static final void loadAd(String scenarioId, ShowCallback callback) {
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stored before any check, so every exit path, including clearCallback, sees this entry; a
        // null here also replaces an earlier caller's callback.
        callbacks.put(scenarioId, callback);

        // Policy refusal and a missing context both end at once through onShowStart, without
        // starting a loader.
        if (!AdPolicy.canShowPlacement(scenarioId)) {
            if (callback != null) {
                callback.onShowStart();
            }
            clearCallback(scenarioId);
            return;
        }

        Context context = AdSdk.getContext();
        if (context == null) {
            if (callback != null) {
                callback.onShowStart();
            }
            clearCallback(scenarioId);
            return;
        }

        // A cached ad goes straight to the caller and no loader starts.
        NativeAdRenderer cachedAd = pollAd(scenarioId);
        if (cachedAd != null) {
            if (callback != null) {
                callback.onShowFailure(cachedAd);
            }
            clearCallback(scenarioId);
            return;
        }

        PlacementConfig config = AdConfigProvider.getPlacementConfig(scenarioId);
        // Throws if the scenario has no placement config or no ad list, before any loader is made.
        Intrinsics.checkNotNull(config);

        List<AdConfig> adList = config.getAdConfigs();
        Intrinsics.checkNotNull(adList);

        startWaterfall(scenarioId, adList, context, config.getTimeoutSeconds());
    }

    public static final void clearCallback(String scenarioId) {
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        callbacks.put(scenarioId, null);
    }

    /**
     * The flag event records whether a load was already running. If so, this call returns, and the
     * running loader's result goes to whatever callback is stored at that time.
     */
    public static final void startWaterfall(String scenarioId, List<AdConfig> adList, Context context, long timeout) {
        boolean isLoading = false;
        WaterfallLoader loader = loaders.get(scenarioId);
        if (loader != null) {
            isLoading = loader.isLoading();
        }
        EventTracker.trackFlagEvent(scenarioId, isLoading);
        if (isLoading) return;

        // Recorded only when a new loader actually starts.
        AdPolicy.recordShowTime(scenarioId);

        // The timeout converts from seconds, so 5 becomes 5000 ms.
        WaterfallLoader waterfallLoader = new WaterfallLoader(context, adList, scenarioId, TimeUnit.SECONDS.toMillis(timeout), INSTANCE);
        // Registered before start, since start can end synchronously, for example when every
        // candidate is skipped. It then calls onError, which reads this map.
        loaders.put(scenarioId, waterfallLoader);
        waterfallLoader.start();
    }

    /**
     * 移除已失效的广告
     *
     * @param scenarioId 场景 ID
     */
    public static final synchronized void removeExpiredAds(String scenarioId) {
        // Removes every pending renderer whose isAvailable() returns true and keeps the rest; a
        // missing or empty list returns at once.
        List<NativeAdRenderer> ads = pendingAds.get(scenarioId);
        if (ads == null || ads.isEmpty()) return;

        Iterator<NativeAdRenderer> iterator = ads.iterator();
        while (iterator.hasNext()) {
            NativeAdRenderer ad = iterator.next();
            if (ad.isAvailable()) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // ads.remove inside this loop would throw.
                iterator.remove(); // 安全可靠地移除元素
            }
        }
    }

    @Override
    public void onAdLoad(String scenarioId) {
        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Polling gives null if the new ad was not a NativeAdRenderer or was just purged, and the
        // attempt is then reported as an error.
        NativeAdRenderer ad = pollAd(scenarioId);
        if (ad == null) {
            onError(scenarioId);
            return;
        }
        ShowCallback callback = callbacks.get(scenarioId);
        if (callback != null) {
            callback.onShowFailure(ad);
        }
        WaterfallLoader loader = loaders.get(scenarioId);
        long startTime = loader != null ? loader.getStartTime() : 0L;
        long duration = ((startTime == 0L) ? 0L : (System.currentTimeMillis() - startTime));
        // Same timing as onError, but with 200 in place of -1.
        EventTracker.trackNumericEvent(scenarioId, 200, duration);
        loaders.put(scenarioId, null);
        clearCallback(scenarioId);
    }
}
