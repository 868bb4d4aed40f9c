// Stand-in for com.anythink.interstitial.api.ATInterstitial (TopOn/AnyThink ads SDK; not served): one interstitial
// placement. load answers on the main thread, as the network's would: loaded (the ad is then ready) or failed, as
// ATSDK decides. show of a ready ad uses it up and reports it shown, then closed (the user leaves it at once), or,
// after a test's call of setUserClicks(true), shown, clicked, then closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATInterstitialListener listener;
    private boolean loading;
    private ATAdInfo ready;
    private static volatile boolean userClicks;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Whether the user taps each interstitial shown from now on before closing it. */
    public static void setUserClicks(boolean clicks) {
        userClicks = clicks;
    }

    /** Scenario statistics belong to the network's reports, which are not sent here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        synchronized (this) {
            if (this.loading) {
                return;
            }
            this.loading = true;
        }
        this.main.post(new Runnable() {
            @Override
            public void run() {
                AdError error = ATSDK.requestError(ATInterstitial.this.placementId);
                synchronized (ATInterstitial.this) {
                    ATInterstitial.this.loading = false;
                    if (error == null) {
                        ATInterstitial.this.ready = ATSDK.servedAdInfo(ATInterstitial.this.placementId, "Interstitial");
                    }
                }
                ATInterstitialListener l = ATInterstitial.this.listener;
                if (l == null) {
                    return;
                }
                if (error != null) {
                    l.onInterstitialAdLoadFail(error);
                } else {
                    l.onInterstitialAdLoaded();
                }
            }
        });
    }

    public synchronized boolean isAdReady() {
        return this.ready != null;
    }

    public synchronized ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(this.loading, this.ready != null, this.ready);
    }

    public void show(Activity activity) {
        final ATAdInfo shown;
        synchronized (this) {
            shown = this.ready;
            this.ready = null;
        }
        if (shown == null) {
            return;
        }
        this.main.post(new Runnable() {
            @Override
            public void run() {
                ATInterstitialListener l = ATInterstitial.this.listener;
                if (l != null) {
                    l.onInterstitialAdShow(shown);
                    if (userClicks) {
                        l.onInterstitialAdClicked(shown);
                    }
                    l.onInterstitialAdClose(shown);
                }
            }
        });
    }
}
