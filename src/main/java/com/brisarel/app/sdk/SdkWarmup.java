package com.brisarel.app.sdk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.adconfig.AdConfigHolder;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.config2.ConfigHolder;
import com.brisarel.app.tracking.EventCredentials;
import com.brisarel.cn.adjust.ConfigEnclosure;
import com.mageapp.fileexplorer.production.R;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Starts the ad SDK with the app's key and channel and the app's interstitial and native placements, and gives its
 * tracker the Adjust events of shown ads: the first ad event, then the interstitials' and the native ads' impression
 * and revenue events.
 */
public final class SdkWarmup {
    private SdkWarmup() {
    }

    public static void run() {
        ConfigEnclosure config = ConfigHolder.getConfig();
        HashSet<String> placements = new HashSet<>(Arrays.asList(AdConfigHolder.getConfig(), AdConfigHolder.getNativeId()));
        Application app = Utils.getApp();
        AdSdk.init(app, config.getAppKey(), config.getChannel(), placements);
        AdSdk.addPlacement(app.getString(R.string.adjust_ad_first_event));
        AdSdk.addListener(new EventCredentials(app.getString(R.string.adjust_interstitial_event), app.getString(R.string.adjust_interstitial_revenue_event)));
        AdSdk.removeListener(new EventCredentials(app.getString(R.string.adjust_native_event), app.getString(R.string.adjust_native_revenue_event)));
    }
}
