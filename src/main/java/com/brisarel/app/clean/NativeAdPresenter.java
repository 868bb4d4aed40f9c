/*
 * Wraps one loaded native ad from the ATNative SDK with its scenario and ad info, and renders it
 * into a caller's container. renderTo checks that the ad SDK is enabled and that the placement's
 * network interval has passed, and reports failure through notifyFailed otherwise. On success it
 * marks itself force-expired, enters the ad scenario and builds a fresh ATNativeAdView. It binds
 * listeners before asking the SDK to render and prepare the ad. Impressions fill the ad info and
 * report a show and revenue, clicks report a show, and the remaining events are ignored.
 */
package com.brisarel.app.clean;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.NativeAd;
import com.brisarel.app.adconfig2.AdConfigProvider;
import com.brisarel.app.adconfig2.PlacementConfig;
import com.brisarel.app.ads.AdImpression;
import com.brisarel.app.ads.AdInfo;
import com.brisarel.app.ads.AdPolicy;
import com.brisarel.app.ads.AdSdk;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class NativeAdPresenter extends AdImpression implements NativeAdRenderer {
    public final String scenarioId;
    public final ATNative atNative;
    public final NativeAd nativeAd;

    public NativeAdPresenter(String scenarioId, NativeAd nativeAd, ATNative atNative, AdInfo adInfo) {
        super(adInfo);

        Intrinsics.checkNotNullParameter(scenarioId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(nativeAd, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(atNative, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adInfo, StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.scenarioId = scenarioId;
        this.nativeAd = nativeAd;
        this.atNative = atNative;
    }

    @Override
    public void renderTo(ViewGroup container) {
        Intrinsics.checkNotNullParameter(container, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With the SDK off, the container is emptied, leaving no earlier ad view in it, before
        // failure is reported.
        if (!AdSdk.isEnabled()) {
            container.removeAllViews();
            notifyFailed();
            return;
        }

        Context context = container.getContext();
        // Only an Activity context records its simple class name, such as MainActivity, as the
        // extra; other contexts leave it unchanged.
        if (context instanceof Activity) {
            getSource().setExtra(context.getClass().getSimpleName());
        }

        PlacementConfig config = AdConfigProvider.getPlacementConfig(getSource().getAdId());
        // With no placement config, the network-interval check is given an interval of 0.
        long expiredTime = config != null ? config.getNetworkInterval() : 0L;
        boolean available = AdPolicy.isNetworkIntervalPassed(getSource().getAdId(), expiredTime);

        // Unlike the disabled case, this failure leaves the container's current views in place.
        if (!available) {
            notifyFailed();
            return;
        }

        // Set only after both checks pass, so a refused render leaves this flag unchanged.
        setForceExpired(true);
        ATNative.entryAdScenario(scenarioId, "");
        // Clearing right before addView leaves the container holding just this one ad view.
        container.removeAllViews();

        ATNativeAdView adView = new ATNativeAdView(container.getContext());
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT: full width, and height fitted to
        // the content.
        adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        container.addView(adView);

        // Listeners are attached before render and prepare, so they are in place before the SDK
        // works with this view.
        bindListeners(nativeAd);

        nativeAd.renderAdContainer(adView, null);
        nativeAd.prepare(adView, null);
    }

    // The two texts the ad's events carry, as for an interstitial.
    @Override
    public void setSource(String source) {
        // Both setters only forward to inherited AdImpression methods; this class stores neither
        // text.
        onLoadFailed(source);
    }

    @Override
    public void setScene(String scene) {
        onShowFailed(scene);
    }

    /**
     * Sets the ad's event and dislike listeners to ones tied to this presenter; renderTo calls it
     * on each showing.
     */
    public final void bindListeners(NativeAd ad) {
        ad.setNativeEventListener(new ATNativeEventExListener() {
            @Override
            public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullParameter(entity, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The info is filled from the SDK's data first, so the show report and the revenue
                // read next use this impression's values.
                getSource().fillFromAdInfo(entity);
                AdImpression.showDefault(NativeAdPresenter.this, false, 1, null);
                double revenue = getSource().getPublisherRevenue();
                AdImpression.trackRevenueDefault(NativeAdPresenter.this, revenue, false, 2, null);
            }

            @Override
            public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullParameter(entity, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A click reports a show through the same default path, with no revenue.
                AdImpression.reportShowDefault(NativeAdPresenter.this, false, 1, null);

            }

            // The deeplink and video events only check their arguments and do nothing else.
            @Override
            public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean p2) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intrinsics.checkNotNullParameter(entity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdVideoStart(ATNativeAdView view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView view, int p1) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        // Close clicks go to DislikeListener, which ignores them.
        ad.setDislikeCallbackListener(new DislikeListener());
    }
}
