package com.brisarel.app.ads2;

import android.content.Context;

import com.brisarel.app.adapter.AdapterBase;
import com.brisarel.app.adapter.AdapterHandler;
import com.brisarel.app.adapter.Dispatcher;
import com.brisarel.app.adapter.InterstitialLoadListener;
import com.brisarel.app.adapter.RewardedLoadListener;
import com.brisarel.app.callbacks.EventListener;
import com.brisarel.app.callbacks.MessageInfo;
import com.brisarel.app.query.QueryInfoStore;
import com.brisarel.app.scarads.ScarInterstitialAd;
import com.brisarel.app.scarads.ScarRewardedAd;
import com.brisarel.app.signals.QueryInfoCollector;
import com.google.android.gms.ads.query.QueryInfo;

/**
 * Adapter that loads ads with query info kept in a {@link QueryInfoStore}.
 */
public class ScarQueryAdapter extends AdapterBase {
    public QueryInfoStore<QueryInfo> queryInfoStore;

    /**
     * Constructs a new ScarQueryAdapter.
     *
     * @param scarAdapterHandler the handler passed on to the base adapter.
     */
    public ScarQueryAdapter(AdapterHandler<com.unity3d.scar.adapter.common.a> scarAdapterHandler) {
        super(scarAdapterHandler);
        queryInfoStore = new QueryInfoStore<>();
        signalsCollector = new QueryInfoCollector(queryInfoStore);
    }

    /**
     * Loads an interstitial ad with the provided requestInfo.
     *
     * @param context      the context the ad is created with.
     * @param requestInfo  the request whose query info is used.
     * @param loadListener the listener notified about loading.
     */
    @Override
    public void loadInterstitialAd(
            final Context context,
            final MessageInfo requestInfo,
            final InterstitialLoadListener loadListener) {
        final ScarInterstitialAd scarInterstitial
                = new ScarInterstitialAd(context, queryInfoStore.get(requestInfo.getTitle()),
                requestInfo, adsHandler, loadListener);

        Dispatcher.post(new Runnable() {
            @Override
            public void run() {
                scarInterstitial.load(new EventListener() {
                });
            }
        });
    }

    /**
     * Loads a rewarded ad with the provided requestInfo.
     *
     * @param context      the context the ad is created with.
     * @param requestInfo  the request whose query info is used.
     * @param loadListener the listener notified about loading.
     */
    @Override
    public void loadRewardedAd(final Context context, final MessageInfo requestInfo, final RewardedLoadListener loadListener) {
        final ScarRewardedAd scarRewarded
                = new ScarRewardedAd(context, queryInfoStore.get(requestInfo.getTitle()), requestInfo,
                adsHandler, loadListener);

        Dispatcher.post(new Runnable() {
            @Override
            public void run() {
                scarRewarded.load(new EventListener() {
                });
            }
        });
    }
}
