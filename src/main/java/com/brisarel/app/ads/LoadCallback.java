/*
 * Reports whether an interstitial load failed or delivered an InterstitialAd.
 */
package com.brisarel.app.ads;

import com.brisarel.app.interstitial.InterstitialAd;

public interface LoadCallback {
    void onLoadFailed();

    void onLoadSuccess(InterstitialAd ad);
}
