package com.brisarel.bed.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.brisarel.app.notification.NotificationHelper;
import com.brisarel.app.notification.NotificationStrings;
import com.brisarel.app.notification.NotifyIntents;
import com.brisarel.app.notification.NotifyTarget;
import com.brisarel.ntf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NActionHandlerReceiverTest {

    @Test
    public void theCloseButtonOfALocalNotificationClearsTheLocalNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        NotificationHelper.createChannel(manager, NotificationStrings.getChannelId(), "messages");
        Notification shown = new NotificationCompat.Builder(app, NotificationStrings.getChannelId())
                .setSmallIcon(R.drawable.ntf_small)
                .build();
        manager.notify(NotifyTarget.Foreground.INSTANCE.getRequestCode(), shown);
        manager.notify(NotifyTarget.Background.INSTANCE.getRequestCode(), shown);
        assertEquals(2, shadowOf(manager).size());

        PendingIntent close = NotifyIntents.createBroadcastIntent("battery", 111);
        close.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, shadowOf(manager).size());
    }
}
