package com.brisarel.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.brisarel.app.broadcast.BatteryMonitor;
import com.brisarel.app.broadcast.PackageEvents;
import com.brisarel.app.notification.Level;
import com.brisarel.app.notification.NotificationMessageHelper;
import com.brisarel.app.notification.NotifyIntents;
import com.brisarel.app.notification.NotifyTarget;
import com.brisarel.ntf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    @Test
    public void startWatchesTheEventsAndGivesTheHelperItsViews() {
        Application app = RuntimeEnvironment.getApplication();

        ServiceManager.instance.start();

        boolean battery = false;
        boolean packages = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            battery |= wrapper.getBroadcastReceiver() instanceof BatteryMonitor.BatteryReceiver;
            packages |= wrapper.getBroadcastReceiver() instanceof PackageEvents.PackageReceiver;
        }
        assertTrue(battery);
        assertTrue(packages);

        NotifyTarget removed = new NotifyTarget.Payload(Level.High.INSTANCE, "com.example.gone");
        PendingIntent close = NotifyIntents.createBroadcastIntent("removed", 151);
        RemoteViews expanded = NotificationMessageHelper.instance.getBigContentRenderer().invoke(removed, close, close);
        View view = expanded.apply(app, new FrameLayout(app));

        assertEquals(app.getString(R.string.ntf_removed_text), ((TextView) view.findViewById(R.id.h)).getText().toString());
        assertEquals(app.getString(R.string.ntf_action_clean), ((TextView) view.findViewById(R.id.f)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(R.id.g)).getDrawable());
    }

    @Test
    public void aScreenThatAsksTwiceGetsOneBatteryReceiverOnTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        BatteryMonitor.INSTANCE.register(screen);
        BatteryMonitor.INSTANCE.register(screen);

        int battery = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof BatteryMonitor.BatteryReceiver) {
                battery++;
                assertEquals(app.getBaseContext(), wrapper.getContext());
            }
        }
        assertEquals(1, battery);
    }

    @Test
    public void theCompactViewShowsNoIcon() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceManager.instance.start();

        NotifyTarget installed = new NotifyTarget.Payload(Level.Low.INSTANCE, "com.example.fresh");
        PendingIntent close = NotifyIntents.createBroadcastIntent("installed", 151);
        View view = NotificationMessageHelper.instance.getContentRenderer().invoke(installed, close, close).apply(app, new FrameLayout(app));

        assertEquals(app.getString(R.string.ntf_added_text), ((TextView) view.findViewById(R.id.h)).getText().toString());
        assertNull(((ImageView) view.findViewById(R.id.g)).getDrawable());
    }
}
