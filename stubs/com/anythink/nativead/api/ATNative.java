// Stand-in for com.anythink.nativead.api.ATNative (TopOn/AnyThink ads SDK; not served): requests a native ad of
// one placement. The answer comes on the main thread, as the network's would: loaded (the ad then waits in
// getNativeAd) or failed, as ATSDK decides.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Scenario statistics belong to the network's reports, which are not sent here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdError error = ATSDK.requestError(ATNative.this.placementId);
                if (error != null) {
                    if (ATNative.this.listener != null) {
                        ATNative.this.listener.onNativeAdLoadFail(error);
                    }
                    return;
                }
                synchronized (ATNative.this) {
                    ATNative.this.loaded = new NativeAd(ATSDK.servedAdInfo(ATNative.this.placementId, "Native"));
                }
                if (ATNative.this.listener != null) {
                    ATNative.this.listener.onNativeAdLoaded();
                }
            }
        });
    }

    /** The loaded ad, handed out once; null when none is waiting. */
    public synchronized NativeAd getNativeAd() {
        NativeAd ad = this.loaded;
        this.loaded = null;
        return ad;
    }
}
