package com.brisarel.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.brisarel.app.Host;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.brisarel.app.prefs.Preferences;
import com.bytedance.applog.AppLog;
import com.google.firebase.messaging.RemoteMessage;
import com.mageapp.fileexplorer.production.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FireBaseMessageReceptionUtilityTest {
    private FireBaseMessageReceptionUtility service;

    @Before
    public void setUp() {
        Preferences.init();
        service = Robolectric.buildService(FireBaseMessageReceptionUtility.class).create().get();
    }

    @Test
    public void newPushTokenGoesToAdjustAndAppLog() throws Exception {
        int adjustBefore = Adjust.trackedEvents().size();

        service.onNewToken("push-token-1");

        // The token is handed over on a background coroutine.
        long deadline = System.currentTimeMillis() + 5000;
        while (Adjust.trackedEvents().size() == adjustBefore && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("push-token-1", Adjust.pushToken());
        List<AdjustEvent> tracked = Adjust.trackedEvents();
        assertEquals(adjustBefore + 1, tracked.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.adjust_push_token_event),
                tracked.get(tracked.size() - 1).getEventToken());
        assertTrue(AppLog.profile().toString().contains("push-token-1"));
    }

    @Test
    public void pushMessageIsReportedOnlyWithData() {
        int before = Host.eventsOfThisThread().size();

        service.onMessageReceived(new RemoteMessage(new Bundle()));
        assertEquals(before, Host.eventsOfThisThread().size());

        Bundle data = new Bundle();
        data.putString("title", "Storage almost full");
        service.onMessageReceived(new RemoteMessage(data));
        List<AppLog.Event> events = Host.eventsOfThisThread();
        assertEquals(before + 1, events.size());
        assertTrue(events.get(before).params.toString().contains("Storage almost full"));
    }
}
