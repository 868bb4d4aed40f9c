package com.brisarel.app.startup;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.analytics2.RemoteSettings;
import com.brisarel.app.analytics5.EventReporter;
import com.brisarel.app.media.ImageHelper;
import com.brisarel.app.settings.RemoteConfigClient;
import com.brisarel.app.settings.SettingsHolder;

/** The start-up steps that VentureApplication runs around its SDK set-up, in that order. */
public final class StartupTasks {
    private StartupTasks() {
    }

    /** Creates the app's image loader (video frames, paused loads) before anything loads an image. */
    public static void initCore() {
        ImageHelper.instance.getImageLoader();
    }

    /** The remote settings are fetched and become the device parameters that AdSdk.init requires. */
    public static void initEarly() {
        SettingsHolder.getInstance().update(RemoteConfigClient.fetch(Utils.getApp()));
        AdSdk.setDeviceParams(RemoteSettings.getSettings());
    }

    /** Fetches the remote settings again and reloads the ad placements from them; PollingWorker runs it again each day. */
    public static void refresh() {
        SettingsHolder.getInstance().update(RemoteConfigClient.fetch(Utils.getApp()));
        AdSdk.refreshState();
    }

    /** The environment checks, reported once each. */
    public static void initDeferred() {
        EventReporter.start();
    }

    /** The router that navigation.Router resolves paths with. */
    public static void attach(Application application) {
        ARouter.init(application);
    }
}
