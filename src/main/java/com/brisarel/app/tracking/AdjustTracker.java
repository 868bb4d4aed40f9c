/*
 * Reports ad impressions and ad revenue to the Adjust SDK, using event credentials that the caller
 * sets for each ad format. trackEvent sends the token of adEvent for interstitials or of
 * clickEvent for native ads. trackRevenue sends an event named by the matching secret, with the
 * revenue attached. Any other impression type, and any unset, empty or blank value, sends nothing.
 */
package com.brisarel.app.tracking;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.brisarel.app.ads.AdImpression;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.clean.NativeAdRenderer;
import com.brisarel.app.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.brisarel.app.text.StringDecoder;

public final class AdjustTracker {
    
    public String defaultToken;

    public final void trackEvent(AdImpression adImpression, double num) {
        Intrinsics.checkNotNullParameter(adImpression, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Once the flag is stored as true, trackDefault is not called from here again, even if
        // defaultToken was unset at that moment and nothing was sent.
        boolean an = Preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default event is reported only once, on the first tracked event
        if (an == false) {
            trackDefault();
            Preferences.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        // For example, an InterstitialAd with adEvent unset yields null, and a NativeAdRenderer
        // with clickEvent set yields that credential's token.
        String string = "";
        if (adImpression instanceof InterstitialAd) {
            EventCredentials event = adEvent;
            if (event != null) {
                string = event.getToken();
            } else {
                string = null;
            }
        } else if (adImpression instanceof NativeAdRenderer) {
            EventCredentials event2 = clickEvent;
            if (event2 != null) {
                string = event2.getToken();
            } else {
                string = null;
            }
        } else {
            string = "";
        }

        // Null, empty and whitespace-only tokens are all dropped here without error.
        if (string != null && string.length() != 0) {
            if (!StringsKt.isBlank(string)) {
                AdjustEvent adjustEvent = new AdjustEvent(string);
                Adjust.trackEvent(adjustEvent);

            }

        } 
    }

    /**
     * This can also be called directly. It sends a plain event under defaultToken only when that
     * token is non-empty and not blank.
     */
    public final void trackDefault() {
        if (defaultToken != null && defaultToken.length() != 0) {
            boolean blank = 
                StringsKt.isBlank(defaultToken);

            if (blank == false) {
                AdjustEvent adjustEvent = new AdjustEvent(defaultToken);
                Adjust.trackEvent(adjustEvent);
            }
        }
    }

    /**
     * Credentials used for InterstitialAd impressions by both tracking methods.
     */
    public EventCredentials adEvent;

    /**
     * The value num is attached to an event whose token is the credential's secret, so each
     * credential carries one string per tracking method.
     */
    public final void trackRevenue(AdImpression adImpression, double num) {
        Intrinsics.checkNotNullParameter(adImpression, StringDecoder.decode(new byte[]{}, new byte[]{}));

        String token = "";
        if (adImpression instanceof InterstitialAd) {
            EventCredentials event = adEvent;
            if (event != null) {
                token = event.getSecret();
            } else {
                token = null;
            }

        } else if (adImpression instanceof NativeAdRenderer) {
            EventCredentials event2 = clickEvent;
            if (event2 != null) {
                token = event2.getSecret();
            } else {
                token = null;
            }
        } else {
            token = "";
        }

        if (token != null && token.length() != 0) {      
            if (!StringsKt.isBlank(token)) {
                AdjustEvent adjustEvent = new AdjustEvent(token);
                adjustEvent.setRevenue(num, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Adjust.trackEvent(adjustEvent);
            }

        } 
    }
    /**
     * Credentials used for NativeAdRenderer impressions by both tracking methods.
     */
    public EventCredentials clickEvent;

    public final void setDefaultToken(String token) {
        defaultToken = token;
    }

    public final void setAdEvent(EventCredentials event) {
        adEvent = event;
    }

    public final void setClickEvent(EventCredentials event) {
        clickEvent = event;
    }
}
