package com.brisarel.app.analytics5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.brisarel.app.analytics2.LaunchTracker;
import com.brisarel.app.Host;
import com.bytedance.applog.AppLog;
import com.mageapp.fileexplorer.production.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsStartupTest {

    @Test
    public void freshInstallStartsTheSdksAndRecordsTheLaunches() {
        Application app = RuntimeEnvironment.getApplication();
        // VentureApplication.initSdks has run on this fresh install, with no install referrer service.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.config_channel), AppLog.initConfig().aid);
        assertEquals(app.getString(R.string.adjust_app_token), Adjust.config().appToken);
        assertNotNull(Adjust.config().getOnAttributionChangedListener());
        assertFalse(AppLog.dataObservers().isEmpty());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(Adjust.isResumed());

        int appLogBefore = Host.eventsOfThisThread().size();
        int adjustBefore = Adjust.trackedEvents().size();
        LaunchTracker.trackLaunch(controller.get());
        // The launch itself and the first of the counted launches; Adjust gets the first-launch event.
        List<AppLog.Event> events = Host.eventsOfThisThread();
        assertEquals(appLogBefore + 2, events.size());
        assertTrue(events.get(events.size() - 1).name.endsWith("1"));
        List<AdjustEvent> tracked = Adjust.trackedEvents();
        assertEquals(adjustBefore + 1, tracked.size());
        assertEquals(app.getString(R.string.adjust_first_launch_event), tracked.get(tracked.size() - 1).getEventToken());

        LaunchTracker.trackLaunch(controller.get());
        events = Host.eventsOfThisThread();
        assertEquals(appLogBefore + 4, events.size());
        assertTrue(events.get(events.size() - 1).name.endsWith("2"));
        assertEquals(adjustBefore + 1, Adjust.trackedEvents().size());

        controller.pause();
        assertFalse(Adjust.isResumed());
    }
}
