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

    /** The callback under the name some callers give it. */
    default void handleError(AdCallback cb) {
        setCallback(cb);
    }

    /** Where the ad is shown from, reported with its events (the screen's source or account). */
    void setPlacement(String placement);

    default void setSource(String source) {
        setPlacement(source);
    }

    default void setAccountId(String accountId) {
        setPlacement(accountId);
    }

    /** What led to the ad, reported with its events (the screen's ref or name). */
    void setMessage(String message);

    default void setRef(String ref) {
        setMessage(ref);
    }

    default void setName(String name) {
        setMessage(name);
    }
}
