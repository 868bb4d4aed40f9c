package com.brisarel.app.interstitial;

import android.app.Activity;

import com.brisarel.app.ads.AdCallback;
import com.brisarel.app.ads.AdStateListener;

/**
 * Interstitial ad 统一接口。
 */
public interface InterstitialAd extends AdStateListener {

    /** 展示全屏插屏广告。 */
    void showAd(Activity activity);

    /**
     * Sets the callback for this ad.
     */
    void setCallback(AdCallback cb);
}
