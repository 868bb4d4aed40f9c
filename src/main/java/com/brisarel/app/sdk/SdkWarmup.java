package com.brisarel.app.sdk;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.config2.ConfigHolder;
import com.brisarel.cn.adjust.ConfigEnclosure;

import java.util.HashSet;

/** Starts the ad SDK with the app's key and channel from the app configuration. */
public final class SdkWarmup {
    private SdkWarmup() {
    }

    public static void run() {
        ConfigEnclosure config = ConfigHolder.getConfig();
        AdSdk.init(Utils.getApp(), config.getAppKey(), config.getChannel(), new HashSet<>());
    }
}
