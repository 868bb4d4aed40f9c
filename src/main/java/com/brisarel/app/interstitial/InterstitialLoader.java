/*
 * Loads one interstitial from the ad SDK for a placement and reports the outcome to a
 * TimeoutCallback. load records a start time, arms a main-thread timeout and sends a tracking
 * event, then creates the SDK interstitial and its wrapper and starts loading. The SDK listener
 * forwards the wrapper on success and a numeric error on failure, and both outcomes cancel the
 * pending timeout and report latency measured from startTime. Show, click, close and video-error
 * events go to the wrapper.
 */
package com.brisarel.app.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.brisarel.app.ads.AdError2;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.TimeoutCallback;
import com.brisarel.app.analytics3.EventTracker;
import kotlin.text.StringsKt;

public final class InterstitialLoader {

    /**
     * Receives onLoaded, onLoadFailed and onTimeout; InterstitialWaterfall passes itself here.
     */
    public final TimeoutCallback listener;
    public final long timeoutMillis;
    public Handler handler;
    public boolean timedOut;
    public long startTime;

    public InterstitialLoader(TimeoutCallback listener, long timeoutMillis) {
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
        // Bound to the main looper, so the timeout runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void scheduleTimeout(String placementId, AdInfo adInfo) {
        // A zero or negative timeout arms no timer, and the load then ends only through the SDK
        // callbacks.
        if (timeoutMillis > 0) {
            handler.postDelayed(() -> markTimedOut(placementId, adInfo), timeoutMillis);
        }
    }

    private void markTimedOut(String placementId, AdInfo adInfo) {
        // This is set before the listener is called, so a later SDK failure is not forwarded a
        // second time.
        timedOut = true;
        listener.onTimeout();
    }

    public void load(Activity activity, String placementId, AdInfo adInfo) {
        // This must come before the timeout and the SDK load so that reported latency is measured
        // from here.
        startTime = System.currentTimeMillis();
        scheduleTimeout(placementId, adInfo);

        EventTracker.trackTextEvent(adInfo.getAdId(), adInfo.getUnitId(), adInfo.getPlacementId(),
            adInfo.getTopOnPlacementId());
        final ATInterstitial interstitial = new ATInterstitial(activity, placementId);
        final InterstitialAdWrapper adWrapper = new InterstitialAdWrapper(placementId, interstitial, adInfo);
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                ATAdStatusInfo adStatusInfo = interstitial.checkAdStatus();
                ATAdInfo adInfo1 = adStatusInfo != null ? adStatusInfo.getATTopAdInfo() : null;
                if (adInfo1 != null) {
                    adWrapper.getSource().fillFromAdInfo(adInfo1);
                }
                EventTracker.trackDetailed(adInfo.getAdId(), adInfo.getUnitId(), adInfo.getPlacementId(),
                    adInfo.getTopOnPlacementId(), 200, adInfo.getNetworkFirmId(),
                    System.currentTimeMillis() - startTime, adInfo.getSegmentId(), adInfo.getAbTestId(),
                    adInfo.getNetworkPlacementId(), adWrapper.getSessionId());
                // Clears every pending post on this loader's own handler, which holds only the
                // timeout runnable, so the timeout cannot fire after a success.
                handler.removeCallbacksAndMessages(null);
                listener.onLoaded(adWrapper);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                String code = adError != null ? adError.getCode() : null;
                // Example: a code of "2001" parses to 2001, while "abc" or a missing code falls
                // back to 1230001.
                Integer parsedCode = code != null ? StringsKt.toIntOrNull(code) : null;
                // Fallback when the SDK code is missing or not numeric
                int errorCode = parsedCode != null ? parsedCode : 1230001;
                EventTracker.trackDetailed$default(adInfo.getAdId(), adInfo.getUnitId(), adInfo.getPlacementId(),
                    adInfo.getTopOnPlacementId(), errorCode, adInfo.getNetworkFirmId(),
                    System.currentTimeMillis() - startTime, null, null, null, null, 1920, null);
                handler.removeCallbacksAndMessages(null);
                // After a timeout the listener has already moved on, so a late failure is tracked
                // but not forwarded.
                if (!timedOut) {
                    listener.onLoadFailed(new AdError2(errorCode, adError != null ? adError.getDesc() : null));
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                // no-op
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                // no-op
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                adWrapper.notifyFailed();
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo adInfo) {
                // Refreshes the ad info with the shown ad's details before the revenue is read
                // from it two lines below.
                if (adInfo != null) {
                    adWrapper.getSource().fillFromAdInfo(adInfo);
                }
                adWrapper.show(false);
                adWrapper.trackRevenue(adWrapper.getSource().getPublisherRevenue(), false);
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                adWrapper.reportShow(false);
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo adInfo) {
                adWrapper.dismiss();
            }
        });

        // The listener is attached before load is called, so no SDK callback can arrive without
        // it.
        interstitial.load();
    }
}
