/*
 * Loads one AnyThink native ad for a placement, reports the result to a TimeoutCallback and sends
 * load-start and load-result events to EventTracker. load records the start time, arms an optional
 * main-thread timeout, and then builds an ATNative. The ATNative's listener either wraps the ad in
 * a NativeAdPresenter or turns the SDK error into a numeric code. The Handler, the timedOut flag
 * and startTime are shared by the timeout path and the listener callbacks. A second load call on
 * the same instance overwrites startTime and atNative, so later callbacks measure from and read
 * the newer request.
 */
package com.brisarel.app.clean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.ads.AdError2;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.AdImpression;
import com.brisarel.app.ads.TimeoutCallback;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.analytics3.EventTracker;
import kotlin.text.StringsKt;

public final class NativeAdLoader {
    /**
     * Set only by handleTimeout. reportFailure reads it so that onLoadFailed is not sent after
     * onTimeout has already gone out; onLoaded is not gated by it.
     */
    public boolean timedOut;
    /**
     * Wall-clock milliseconds taken at load and subtracted in both tracking calls. For example, a
     * load at 10000 that finishes at 12500 reports 2500.
     */
    public long startTime;
    public ATNative atNative;
    public final TimeoutCallback listener;
    public final long timeoutMillis;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread.
     * removeCallbacksAndMessages(null) drops every pending post on this handler, which clears the
     * timeout.
     */
    public Handler handler;

    public NativeAdLoader(TimeoutCallback listener, long timeoutMillis) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * These static accessors let the anonymous listener inside load reach private state and
     * reportFailure.
     */
    public static final ATNative access$getAtNative(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.atNative;
    }

    public static final Handler access$getHandler(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.handler;
    }

    public static final TimeoutCallback access$getListener(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.listener;
    }

    public static final long access$getStartTime(NativeAdLoader nativeAdLoader) {
        return nativeAdLoader.startTime;
    }

    public static final void access$notifyFailure(NativeAdLoader nativeAdLoader, AdInfo adInfo, int code, String message) {
        nativeAdLoader.reportFailure(adInfo, code, message);
    }

    /**
     * Marks the loader as timed out and notifies the listener; placementId and adInfo are only
     * null-checked here. The ATNative request is not cancelled, so a later onNativeAdLoaded can
     * still deliver onLoaded.
     */
    public static final void handleTimeout(NativeAdLoader loader, String placementId, AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(loader, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.timedOut = true;
        loader.listener.onTimeout();
    }

    public final void scheduleTimeout(String placementId, AdInfo adInfo) {
        // A timeout of zero or below arms nothing, so the load waits on the SDK callbacks alone.
        if (this.timeoutMillis > 0) {
            this.handler.postDelayed(() -> {
                handleTimeout(this, placementId, adInfo);
            }, this.timeoutMillis);
        }
    }

    public final void reportFailure(AdInfo adInfo, int code, String message) {
        // Sends the failure event with the error code in the slot where success sends 200, plus
        // the time elapsed since load.
        EventTracker.trackDetailed$default(adInfo.getAdId(), adInfo.getUnitId(), adInfo.getPlacementId(), adInfo.getTopOnPlacementId(), code, adInfo.getNetworkFirmId(), System.currentTimeMillis() - this.startTime, null, null, null, null, 1920, null);
        // Cancels the pending timeout before notifying, so onTimeout cannot arrive after
        // onLoadFailed.
        this.handler.removeCallbacksAndMessages(null);
        if (!this.timedOut) {
            this.listener.onLoadFailed(new AdError2(code, message));
        }
    }

    public final void load(Context context, final String placementId, final AdInfo adInfo) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(placementId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The start time is recorded before the timeout is armed and before the request goes out,
        // so both elapsed-time reports measure from here.
        this.startTime = System.currentTimeMillis();
        scheduleTimeout(placementId, adInfo);
        EventTracker.trackTextEvent(adInfo.getAdId(), adInfo.getUnitId(), adInfo.getPlacementId(), adInfo.getTopOnPlacementId());
        ATNative aTNative = new ATNative(context, placementId, new ATNativeNetworkListener() {
            @Override // com.anythink.nativead.api.ATNativeNetworkListener
            public void onNativeAdLoadFail(AdError adError) {
                String code;
                Integer integer;
                int intValue;
                NativeAdLoader nativeAdLoader = NativeAdLoader.this;
                AdInfo adInfo2 = adInfo;
                // Converts the SDK code string to an int. For example, "4001" becomes 4001, while
                // a null error, a null code or a non-numeric code such as "abc" falls back to
                // 1230001. The description is null when the error itself is null.
                if (adError != null && (code = adError.getCode()) != null && (integer = StringsKt.toIntOrNull(code)) != null) {
                    intValue = integer.intValue();
                } else {
                    intValue = 1230001;
                }
                NativeAdLoader.access$notifyFailure(nativeAdLoader, adInfo2, intValue, adError != null ? adError.getDesc() : null);
            }

            @Override // com.anythink.nativead.api.ATNativeNetworkListener
            public void onNativeAdLoaded() {
                ATNative atNativeRef = NativeAdLoader.access$getAtNative(NativeAdLoader.this);
                // atNative is assigned right after construction and before makeAdRequest, so it is
                // set by the time this callback runs.
                Intrinsics.checkNotNull(atNativeRef);
                NativeAd nativeAd = atNativeRef.getNativeAd();
                // A load callback with no ad object is reported as failure 1230002, through the
                // same path as an SDK error.
                if (nativeAd == null) {
                    NativeAdLoader.access$notifyFailure(NativeAdLoader.this, adInfo, 1230002, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                AdImpression nativeAdPresenter = new NativeAdPresenter(placementId, nativeAd, atNativeRef, adInfo);
                ATAdInfo adInfo2 = nativeAd.getAdInfo();
                if (adInfo2 != null) {
                    // Copies network details from the SDK's ATAdInfo into the presenter's source
                    // only when the ad supplies them.
                    nativeAdPresenter.getSource().fillFromAdInfo(adInfo2);
                }
                EventTracker.trackDetailed(adInfo.getAdId(), adInfo.getUnitId(), adInfo.getPlacementId(), adInfo.getTopOnPlacementId(), 200, adInfo.getNetworkFirmId(), System.currentTimeMillis() - NativeAdLoader.access$getStartTime(NativeAdLoader.this), adInfo.getSegmentId(), adInfo.getAbTestId(), adInfo.getNetworkPlacementId(), nativeAdPresenter.getSessionId());
                // Clears the pending timeout before handing the presenter to the listener.
                NativeAdLoader.access$getHandler(NativeAdLoader.this).removeCallbacksAndMessages(null);
                NativeAdLoader.access$getListener(NativeAdLoader.this).onLoaded(nativeAdPresenter);
            }
        });
        // Stored before the request starts so that onNativeAdLoaded can fetch the loaded ad from
        // it.
        this.atNative = aTNative;
        aTNative.makeAdRequest();
    }
}
