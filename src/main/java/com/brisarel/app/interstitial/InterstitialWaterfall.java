package com.brisarel.app.interstitial;

import android.app.Activity;

import com.brisarel.app.ads.AdError2;
import com.brisarel.app.ads.AdEventListener;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.AdPolicy;
import com.brisarel.app.ads.AdStateListener;
import com.brisarel.app.ads.TimeoutCallback;
import kotlin.collections.CollectionsKt;
import com.brisarel.app.adconfig2.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Performs waterfall loading for a group of interstitial configs within a placement.
 */
public final class InterstitialWaterfall implements TimeoutCallback {
    // Stores the list of configs to iterate through for this placement.
    public final List<AdConfig> items;
    // Stores the placement identifier reported to the manager.
    public final String placementId;
    // Milliseconds allowed for each loading attempt before moving to next.
    public final long timeoutMillis;
    // Stores the manager responsible for receiving completion callbacks.
    public final AdEventListener manager;
    // Tracks index within items list for the attempt currently in progress.
    public int attemptIndex;
    // Tracks state transitions between idle, pending, error, and loaded.
    public int state;
    // Captures when the waterfall started to enable duration tracking.
    public long startTime;
    // Holds a weak reference to activity used for UI-bound loading.
    public WeakReference<Activity> activityRef;

    // Builds a waterfall for the provided configs and timeout window.
    public InterstitialWaterfall(List<AdConfig> items, String placementId, long timeoutMillis, AdEventListener manager) {
        this.items = items;
        this.placementId = placementId;
        this.timeoutMillis = timeoutMillis;
        this.manager = manager;
    }

    // Moves on to the next config when the current attempt fails to load.
    @Override
    public void onLoadFailed(AdError2 info) {
        if (state == 1) {
            loadNext();
        }
    }

    // Hands the loaded ad to the manager and marks the waterfall as loaded.
    @Override
    public void onLoaded(AdStateListener ad) {
        manager.onShowFailed(ad, placementId);
        notifyLoaded();
    }

    // Marks failure, notifies manager, and transitions to error state.
    public void notifyFailure() {
        if (state == 1) {
            state = 2;
            manager.onError(placementId);
        }
    }

    // Marks success, delegates to manager, and locks state to loaded.
    public void notifyLoaded() {
        if (state == 1) {
            state = 3;
            manager.onAdLoad(placementId);
        }
    }


    // Exposes the recorded start time for reporting latency.
    public long getStartTime() {
        return startTime;
    }

    // Indicates whether the waterfall is currently in the loading state.
    public boolean isLoading() {
        return state == 1;
    }

    // Schedules the next config in the list or fails when exhausted.
    public void loadNext() {
        if (state == 3) return;
        attemptIndex++;
        AdConfig next = CollectionsKt.getOrNull(items, attemptIndex);
        if (next == null) {
            notifyFailure();
            return;
        }
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            notifyFailure();
        } else {
            tryLoad(activity, next);
        }
    }

    // Attempts loading the provided ad after validating policy constraints.
    public void tryLoad(Activity activity, AdConfig config) {

        if (!AdPolicy.isSessionIntervalPassed(config.getSessionIntervalMillis())) {
            loadNext();
            return;
        }

        if (!AdPolicy.canShowAd(config)) {
            loadNext();
            return;
        }

        AdPolicy.applyNetworkFilter(config);

        if (Intrinsics.areEqual(config.getNetwork(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            InterstitialLoader interstitialLoader = new InterstitialLoader(this, timeoutMillis);
            AdInfo adInfo = new AdInfo(placementId, config.getNetwork(), config.getPlacementId(),
                config.getPlacementId(), null, 0.0, null, 0.0, null, null, null, null, null, 0x1FF0, null);
            interstitialLoader.load(activity, config.getPlacementId(), adInfo);
        } else {
            loadNext();
        }
    }

    // Starts the waterfall by caching activity, resetting indices, and loading first ad.
    public void start(Activity activity) {
        activityRef = new WeakReference<>(activity);
        startTime = System.currentTimeMillis();
        attemptIndex = 0;
        AdConfig first = items.get(0);
        state = 1;
        tryLoad(activity, first);
    }

    // Handles timer expiry by attempting to load the next candidate ad.
    @Override
    public void onTimeout() {
        if (state == 1) {
            loadNext();
        }
    }
}
