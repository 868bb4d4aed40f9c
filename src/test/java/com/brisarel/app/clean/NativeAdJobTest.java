package com.brisarel.app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.brisarel.app.adconfig.AdConfigHolder;
import com.brisarel.app.adconfig2.AdConfig;
import com.brisarel.app.ads.AdCallback;
import com.brisarel.app.ads.AdImpression;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.AdRequestInfo;
import com.brisarel.app.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// The native ad of the result screen from the network request on: NativeAdLoader answers through the waterfall to
// AdCacheManager, where the result screen polls it and draws it into its list, and the shown ad counts its impression.
@RunWith(RobolectricTestRunner.class)
public class NativeAdJobTest {

    @Before
    public void setUp() {
        Preferences.init();
        AdCacheManager.pendingAds.clear();
    }

    @Test
    public void loadedAdIsDrawnAndCountedAsShown() {
        String key = AdConfigHolder.getNativeId();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);

        WaterfallLoader waterfall = new WaterfallLoader(activity, new ArrayList<AdConfig>(), key, 0L, AdCacheManager.INSTANCE);
        AdInfo info = new AdInfo(key, "native", "network", "b-native-1", null, 0.0, null, 0.0, null, null, null, null, null, 0x1FF0, null);
        new NativeAdLoader(waterfall, 0L).load(activity, "b-native-1", info);
        shadowOf(Looper.getMainLooper()).idle();

        NativeAdRenderer ad = AdCacheManager.pollAd(key);
        assertNotNull(ad);
        final List<String> seen = new ArrayList<>();
        ((AdImpression) ad).setListener(new AdCallback() {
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
        ad.renderTo(container);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof ATNativeAdView);
        assertEquals(1, seen.size());
        assertEquals("shown", seen.get(0));
        // The drawn ad is used up.
        assertNull(AdCacheManager.pollAd(key));
    }
}
