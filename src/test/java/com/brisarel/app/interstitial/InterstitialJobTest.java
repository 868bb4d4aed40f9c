package com.brisarel.app.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.anythink.core.api.ATSDK;
import com.anythink.interstitial.api.ATInterstitial;
import com.brisarel.app.adconfig.AdConfigHolder;
import com.brisarel.app.adconfig2.AdConfig;
import com.brisarel.app.ads.AdCallback;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.AdRequestInfo;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.Host;
import com.bytedance.applog.AppLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The interstitial from the network request on: the waterfall's request (InterstitialLoader) answers through the
// waterfall to InterstitialManager, where the splash finds the ad, shows it and gets it closed. The step before,
// InterstitialWaterfall.tryLoad choosing an item, compares the item's network with a hidden name and is not taken here.
@RunWith(RobolectricTestRunner.class)
public class InterstitialJobTest {
    private static final String NETWORK_PLACEMENT = "b-interstitial-1";

    private final String key = AdConfigHolder.config.current();
    private Activity activity;

    @Before
    public void setUp() {
        Preferences.init();
        InterstitialManager.pendingAds.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        ATSDK.setLoadError(null, null);
        ATInterstitial.setUserClicks(false);
        InterstitialManager.pendingAds.clear();
    }

    private void request() {
        InterstitialWaterfall waterfall = new InterstitialWaterfall(new ArrayList<AdConfig>(), key, 0L, InterstitialManager.INSTANCE);
        AdInfo info = new AdInfo(key, "network", NETWORK_PLACEMENT, NETWORK_PLACEMENT, null, 0.0, null, 0.0, null, null, null, null, null, 0x1FF0, null);
        new InterstitialLoader(waterfall, 0L).load(activity, NETWORK_PLACEMENT, info);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadedAdIsShownClickedAndClosed() {
        ATSDK.setServedAd(6, 12.0);
        ATInterstitial.setUserClicks(true);
        int revenues = Adjust.trackedAdRevenues().size();

        request();
        assertTrue(InterstitialManager.hasAd(key));

        final List<String> seen = new ArrayList<>();
        InterstitialAd ad = InterstitialManager.peekAd(key);
        ad.setPlacement("splash");
        ad.setCallback(new AdCallback() {
            @Override
            public void onFail(AdRequestInfo info) {
                seen.add("failed");
            }

            @Override
            public void onUpdate(AdRequestInfo info) {
                seen.add("clicked");
            }

            @Override
            public void onShown(AdRequestInfo info) {
                seen.add("shown");
            }

            @Override
            public void onDismissed(AdRequestInfo info) {
                seen.add("closed");
            }
        });
        ad.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("shown", "clicked", "closed"), seen);
        // The start gave the tracker the interstitials' Adjust events, which a shown ad reports.
        assertNotNull(AdSdk.getService().adEvent);
        assertEquals(revenues + 1, Adjust.trackedAdRevenues().size());
        // A shown ad is used up: the next screen finds none.
        assertFalse(InterstitialManager.hasAd(key));
    }

    @Test
    public void failedRequestLeavesNothingToShow() {
        ATSDK.setLoadError("2", "no fill");
        shadowOf(Looper.getMainLooper()).idle();
        int events = Host.eventsOfThisThread().size();

        request();

        // The request and its failure are reported, and no ad waits for the splash.
        assertEquals(events + 2, Host.eventsOfThisThread().size());
        assertFalse(InterstitialManager.hasAd(key));
        assertNull(InterstitialManager.peekAd(key));
    }
}
