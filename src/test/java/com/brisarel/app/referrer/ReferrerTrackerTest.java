package com.brisarel.app.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brisarel.app.Host;
import com.android.installreferrer.api.InstallReferrerClient;
import com.brisarel.app.prefs.Preferences;
import com.bytedance.applog.AppLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTrackerTest {

    @Before
    public void setUp() {
        Preferences.init();
    }

    @After
    public void tearDown() {
        System.clearProperty(InstallReferrerClient.REFERRER_PROPERTY);
    }

    @Test
    public void playReferrerIsReported() {
        String referrer = "utm_source=example&utm_medium=test";
        System.setProperty(InstallReferrerClient.REFERRER_PROPERTY, referrer);
        int before = Host.eventsOfThisThread().size();

        ReferrerTracker.reportInstallReferrer();
        shadowOf(Looper.getMainLooper()).idle();

        List<AppLog.Event> events = Host.eventsOfThisThread();
        assertEquals(before + 2, events.size());
        assertTrue(events.get(before).params.toString().contains("utm_source=example"));
    }

    @Test
    public void noReferrerServiceReportsNothingAndCountsAsTracked() {
        int before = Host.eventsOfThisThread().size();

        ReferrerTracker.reportInstallReferrer();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before, Host.eventsOfThisThread().size());
        // Nothing stored about the install source: the install counts as a tracked one.
        assertTrue(ReferrerTracker.isTrackedReferrer());
    }
}
