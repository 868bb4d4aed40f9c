package com.brisarel.app.app.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.brisarel.app.notification.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundToolsTest {

    /**
     * The tool buttons open their screens through Router with a hidden route, which cannot resolve
     * here: the start-up goes on, and the resident notification is not posted.
     */
    @Test
    public void setupPreparesTheResidentNotificationWhileTheSwitchIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        ForegroundToolsKt.setup();

        NotificationChannel channel = manager.getNotificationChannel(NotificationHelper.RESIDENT_CHANNEL_ID);
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertNull(shadowOf(manager).getNotification(NotificationHelper.RESIDENT_ID));
    }

    @Test
    public void setupLeavesTheShadeAloneOnceTheSwitchIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        // The app's own start has made the channel already.
        manager.deleteNotificationChannel(NotificationHelper.RESIDENT_CHANNEL_ID);
        NotificationHelper.cancelNotification();
        ForegroundToolsKt.setup();

        assertNull(manager.getNotificationChannel(NotificationHelper.RESIDENT_CHANNEL_ID));
    }
}
