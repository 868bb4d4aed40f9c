package com.brisarel.app.ads;

import com.brisarel.app.interstitial.InterstitialAd;

public interface LoadCallback {
    void onLoadStart();

    void onLoadSuccess(InterstitialAd ad);
}
