/*
 * Gates interstitial ads on a referrer check. Both preloadAd and showAd return without touching
 * InterstitialManager when ReferrerTracker reports a tracked referrer. Otherwise preloadAd asks
 * the shared manager to load an ad for the current AdConfigHolder config. showAd asks the manager
 * for an ad under that same config, then sets its placement and message and shows it.
 */
package com.brisarel.app.analytics2;

import android.app.Activity;

import com.brisarel.app.adconfig.AdConfigHolder;
import com.brisarel.app.interstitial.InterstitialAd;
import com.brisarel.app.interstitial.InterstitialManager;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.referrer.ReferrerTracker;
import com.brisarel.app.text.StringDecoder;

public final class AdPresenter {

    public static final void preloadAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ReferrerTracker.isTrackedReferrer()) {
            return;
        }
        InterstitialManager.INSTANCE.load(activity, AdConfigHolder.INSTANCE.getConfig());
    }

    /**
     * Default-argument bridge: bit 2 of mask resets placement to null and bit 4 resets message to
     * null before delegating. Bit 1 (activity) is never checked, and the last argument is ignored.
     * For example, mask 6 calls showAd(activity, null, null).
     */
    public static void showAd$default(Activity activity, String placement, String message, int mask, Object unused) {
        if ((mask & 2) != 0) {
            placement = null;
        }
        if ((mask & 4) != 0) {
            message = null;
        }
        showAd(activity, placement, message);
    }

    public static final void showAd(Activity activity, String placement, String message) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (ReferrerTracker.isTrackedReferrer()) {
            return;
        }
        // When peekAd returns null the method ends quietly with no ad shown, so nothing appears
        // unless the manager has an ad for this config.
        InterstitialAd ad = InterstitialManager.INSTANCE.peekAd(AdConfigHolder.INSTANCE.getConfig());
        if (ad != null) {
            ad.setPlacement(placement);
            StringBuilder sb = new StringBuilder();
            // A null message becomes an empty string, so setMessage receives only the fixed suffix
            // and never the text "null".
            sb.append(message == null ? "" : message);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            ad.setMessage(sb.toString());
            ad.showAd(activity);
        }
    }
}
