package com.brisarel.app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.brisarel.app.ComposeScreen;
import com.brisarel.app.notification.NotificationHelper;
import com.brisarel.app.web.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

    private static OptionsActivity start() {
        return Robolectric.buildActivity(OptionsActivity.class).setup().get();
    }

    private static String nextStarted(OptionsActivity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName();
    }

    @Test
    public void notificationsRowOpensTheNotificationSettings() {
        OptionsActivity activity = start();

        new ComposeScreen(activity).click("Notifications");

        assertEquals(OptionsNtfActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void aboutRowOpensTheAboutScreen() {
        OptionsActivity activity = start();

        new ComposeScreen(activity).click("About us");

        assertEquals(RegardingOurActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void privacyRowOpensThePolicyPage() {
        OptionsActivity activity = start();

        new ComposeScreen(activity).click("Privacy Policy");

        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void residentSwitchTurnsTheResidentNotificationOffAndOn() {
        OptionsActivity activity = start();
        ComposeScreen screen = new ComposeScreen(activity);

        screen.click(screen.imageButtons().get(0));
        assertFalse(NotificationHelper.isResidentOn());

        screen.click(screen.imageButtons().get(0));
        assertTrue(NotificationHelper.isResidentOn());
        assertNotNull(activity.getSystemService(NotificationManager.class).getNotificationChannel(NotificationHelper.RESIDENT_CHANNEL_ID));
    }

    @Test
    public void residentSwitchKeepsItsStateAcrossARestart() {
        OptionsActivity activity = start();
        assertTrue(slotState(activity));
        ComposeScreen screen = new ComposeScreen(activity);

        screen.click(screen.imageButtons().get(0));

        assertFalse(slotState(start()));
    }

    private static boolean slotState(OptionsActivity activity) {
        return new ViewModelProvider(activity).get(SlotViewModel.class).getSlotState().getEnabled();
    }
}
