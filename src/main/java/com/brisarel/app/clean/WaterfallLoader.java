/*
 * Tries a placement's ad configs one at a time, in list order, until one loads or the list runs
 * out, and reports the outcome to an AdEventListener. start resets the index and enters the
 * loading state before the first candidate. tryNextAd skips any candidate that fails the policy
 * checks or is not the supported type and network. A supported candidate goes to a NativeAdLoader,
 * which answers through onLoaded, onLoadFailed or onTimeout. markLoaded and markFailed act only
 * while loading, so a run gives at most one onAdLoad or onError.
 */
package com.brisarel.app.clean;

import android.content.Context;

import com.brisarel.app.adconfig2.AdConfig;
import com.brisarel.app.ads.AdError2;
import com.brisarel.app.ads.AdEventListener;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.AdPolicy;
import com.brisarel.app.ads.AdStateListener;
import com.brisarel.app.ads.TimeoutCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

public final class WaterfallLoader implements TimeoutCallback {
    public final Context context;
    public final List<AdConfig> ads;
    public final String placement;
    public final long timeoutMillis;
    public final AdEventListener callback;

    /**
     * Set by start; AdCacheManager reads it to time the attempt.
     */
    public long startTime;
    /**
     * Position in ads of the candidate being tried.
     */
    public int adIndex;
    // 1: 加载中，2: 失败，3: 已加载
    public int state;

    public WaterfallLoader(Context context, List<AdConfig> ads, String placement, long timeoutMillis, AdEventListener callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(ads, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(placement, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.context = context;
        this.ads = ads;
        this.placement = placement;
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    @Override
    public void onLoadFailed(AdError2 adError) {
        Intrinsics.checkNotNullParameter(adError, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A failure reaching a finished run is ignored.
        if (state == 1) {
            tryNextAd();
        }
    }

    @Override
    public void onLoaded(AdStateListener adState) {
        Intrinsics.checkNotNullParameter(adState, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Caching the ad through onShowFailed must come before markLoaded, because markLoaded's
        // onAdLoad polls for it. This runs in any state, so an ad arriving after the run failed is
        // still handed over, though no onAdLoad follows.
        callback.onShowFailed(adState, placement);
        markLoaded();
    }

    public final void markFailed() {
        if (state == 1) {
            state = 2;
            callback.onError(placement);
        }
    }

    public final void markLoaded() {
        if (state == 1) {
            state = 3;
            callback.onAdLoad(placement);
        }
    }

    public final long getStartTime() {
        return startTime;
    }

    public final boolean isLoading() {
        return state == 1;
    }

    public final void tryNextAd() {
        // With three configs, a failure at index 2 makes adIndex 3; getOrNull returns null and the
        // run fails.
        if (state == 3) return;

        adIndex++;
        AdConfig nextAd = CollectionsKt.getOrNull(ads, adIndex);
        if (nextAd == null) {
            markFailed();
            return;
        }

        loadAdCandidate(nextAd);
    }

    public final void loadAdCandidate(AdConfig candidate) {
        // A skipped candidate recurses into tryNextAd, so each skip in a row adds stack depth.
        if (!AdPolicy.isSessionIntervalPassed(candidate.getSessionIntervalMillis())) {
            tryNextAd();
            return;
        }

        if (!AdPolicy.canShowAd(candidate)) {
            tryNextAd();
            return;
        }

        AdPolicy.applyNetworkFilter(candidate);

        // Only a candidate whose ad type and network both match the decoded strings is loaded; any
        // other goes on to the next one.
        if (Intrinsics.areEqual(candidate.getAdType(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (Intrinsics.areEqual(candidate.getNetwork(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // This loader is the NativeAdLoader's callback, so it receives that loader's
                // result and timeout.
                NativeAdLoader nativeAdLoader = new NativeAdLoader(this, timeoutMillis);
                AdInfo info = new AdInfo(
                        placement, candidate.getAdType(), candidate.getNetwork(),
                        candidate.getPlacementId(), null, 0.0,
                        null, 0.0, null,
                        null, null, null,
                        null, 0x1FF0, null);
                nativeAdLoader.load(context, candidate.getPlacementId(), info);
            } else {
                tryNextAd();
            }
        } else {
            tryNextAd();
        }
    }

    public final void start() {
        startTime = System.currentTimeMillis();
        adIndex = 0;

        // An empty list makes ads.get(0) throw IndexOutOfBoundsException before state is set.
        AdConfig firstAd = ads.get(0);
        // Loading state is set before the first candidate, since markFailed, reached through skips
        // inside it, acts only in state 1.
        state = 1;

        loadAdCandidate(firstAd);
    }

    @Override
    public void onTimeout() {
        if (state == 1) {
            tryNextAd();
        }
    }
}
