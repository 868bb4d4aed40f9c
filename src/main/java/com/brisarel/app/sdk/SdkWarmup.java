package com.brisarel.app.sdk;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.adconfig.AdConfigHolder;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.config2.ConfigHolder;
import com.brisarel.cn.adjust.ConfigEnclosure;

import java.util.Arrays;
import java.util.HashSet;

/** Starts the ad SDK with the app's key and channel and the app's interstitial and native placements. */
public final class SdkWarmup {
    private SdkWarmup() {
    }

    public static void run() {
        ConfigEnclosure config = ConfigHolder.getConfig();
        HashSet<String> placements = new HashSet<>(Arrays.asList(AdConfigHolder.getConfig(), AdConfigHolder.getNativeId()));
        AdSdk.init(Utils.getApp(), config.getAppKey(), config.getChannel(), placements);
    }
}
