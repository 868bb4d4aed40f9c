package com.brisarel.app.startup;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brisarel.app.ads.AdSdk;
import com.brisarel.app.analytics2.RemoteSettings;
import com.brisarel.app.analytics5.EventReporter;
import com.brisarel.app.media.ImageHelper;

/** The start-up steps that VentureApplication runs around its SDK set-up, in that order. */
public final class StartupTasks {
    private StartupTasks() {
    }

    /** Creates the app's image loader (video frames, paused loads) before anything loads an image. */
    public static void initCore() {
        ImageHelper.instance.getImageLoader();
    }

    /** The remote settings become the device parameters that AdSdk.init requires. */
    public static void initEarly() {
        AdSdk.setDeviceParams(RemoteSettings.getSettings());
    }

    /** Reloads the ad placements from the settings; PollingWorker runs it again each day. */
    public static void refresh() {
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
