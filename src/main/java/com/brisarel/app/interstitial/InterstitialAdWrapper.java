package com.brisarel.app.interstitial;

import android.app.Activity;

import com.anythink.interstitial.api.ATInterstitial;
import com.brisarel.app.ads.AdCallback;
import com.brisarel.app.ads.AdImpression;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.AdPolicy;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.adconfig2.AdConfigProvider;
import com.brisarel.app.adconfig2.PlacementConfig;

/**
 * 插屏广告实例 - 封装单个ATInterstitial
 */
public final class InterstitialAdWrapper extends AdImpression implements InterstitialAd {

    // Stores placement identifier used when showing the interstitial.
    public final String placementId;
    // Backing ATInterstitial instance for TopOn SDK calls.
    public final ATInterstitial interstitial;

    // Builds a wrapper around TopOn interstitial and metadata.
    public InterstitialAdWrapper(String placementId, ATInterstitial interstitial, AdInfo source) {
        super(source);
        this.placementId = placementId;
        this.interstitial = interstitial;
    }

    // Hands the callback to the base implementation.
    @Override
    public void setCallback(AdCallback cb) {
        super.setListener(cb);
    }

    // The first of the two texts the ad's events carry.
    @Override
    public void setPlacement(String placement) {
        onLoadFailed(placement);
    }

    // The second text, kept in the event data's payload too.
    @Override
    public void setMessage(String message) {
        onShowFailed(message);
    }

    // Shows the interstitial if SDK is enabled, tagging callsite and validating throttles.
    @Override
    public void showAd(Activity activity) {
        if (!AdSdk.isEnabled()) {
            notifyFailed();
            return;
        }
        AdInfo info = getSource();
        info.setExtra(activity.getClass().getSimpleName());

        PlacementConfig placementConfig = AdConfigProvider.getPlacementConfig(info.getAdId());
        long intervalMillis = placementConfig != null ? placementConfig.getNetworkInterval() : 0L;

        if (!AdPolicy.isNetworkIntervalPassed(info.getAdId(), intervalMillis)) {
            notifyFailed();
            return;
        }
        ATInterstitial.entryAdScenario(placementId, "");
        if (interstitial.isAdReady()) {
            setForceExpired(true);
            interstitial.show(activity);
        } else {
            notifyFailed();
        }
    }
}
