package com.brisarel.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;

import com.android.providers.media.MediaProvider;
import com.bytedance.applog.AppLog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/** The device that Robolectric emulates, set up as a phone the app runs on: storage, media store, network, clock. */
public final class Host {
    private Host() {
    }

    /** The analytics events sent from this thread, which runs the screens (background work sends its own). */
    public static List<AppLog.Event> eventsOfThisThread() {
        String thread = Thread.currentThread().getName();
        List<AppLog.Event> events = new ArrayList<>();
        for (AppLog.Event event : AppLog.recordedEvents()) {
            if (event.thread.equals(thread)) {
                events.add(event);
            }
        }
        return events;
    }

    /** Marks the activity's window visible, as a device does once it shows the window (the host never does): animations then play. */
    public static void showWindow(Activity activity) {
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void prepare(boolean online) {
        Application app = RuntimeEnvironment.getApplication();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        ShadowEnvironment.addExternalDir("emulated");
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }
}
