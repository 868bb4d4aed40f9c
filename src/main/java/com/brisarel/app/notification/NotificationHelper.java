package com.brisarel.app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.app.tools.ForegroundToolsKt;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.ntf.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds and posts the app's notifications: the local notifications of NotificationMessageHelper
 * and the resident tools notification that the settings switch turns on and off.
 */
public final class NotificationHelper {
    /** Outside the ids that NotificationMessageHelper.cancelAll clears. */
    public static final int RESIDENT_ID = 100;
    public static final String RESIDENT_CHANNEL_ID = "resident_tools";
    /** Whether the resident notification is on; kept here so that the start-up can post it again. */
    public static final String RESIDENT_ON_KEY = "resident_notification_on";

    public static final void createChannel(NotificationManager manager, String channelId, String name) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        createChannel(manager, channelId, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static final void createChannel(NotificationManager manager, String channelId, String name, int importance) {
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, name, importance));
        }
    }

    /** A local notification made of the three views NotificationMessageHelper renders for it. */
    public static final Notification buildNotification(RemoteViews bigContentView, RemoteViews headsUpView, RemoteViews contentView, PendingIntent contentIntent, String channelId) {
        Intrinsics.checkNotNullParameter(contentIntent, "contentIntent");
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Notification notification = new NotificationCompat.Builder(Utils.getApp(), channelId)
                .setSmallIcon(R.drawable.ntf_small)
                .setCustomContentView(contentView)
                .setCustomBigContentView(bigContentView)
                .setCustomHeadsUpContentView(headsUpView)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        return notification;
    }

    public static final boolean isResidentOn() {
        return Preferences.getBoolean(RESIDENT_ON_KEY, true);
    }

    /**
     * Posts the resident notification, or replaces it: the tool buttons, in a small and a big view.
     * Like the posting of NotificationMessageHelper.recordShown, a notification that cannot be built
     * is not posted.
     */
    public static final void updateNotification() {
        Preferences.putBoolean(RESIDENT_ON_KEY, true);
        Context context = Utils.getApp();
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        createChannel(notificationManager, RESIDENT_CHANNEL_ID, context.getString(R.string.ntf_resident_channel), NotificationManager.IMPORTANCE_LOW);
        try {
            Notification notification = new NotificationCompat.Builder(context, RESIDENT_CHANNEL_ID)
                    .setSmallIcon(R.drawable.ntf_small)
                    .setCustomContentView(ForegroundToolsKt.toolsContentView(context))
                    .setCustomBigContentView(ForegroundToolsKt.toolsBigContentView(context))
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build();
            notificationManager.notify(RESIDENT_ID, notification);
        }
        catch (Exception ignored) {
        }
    }

    public static final void cancelNotification() {
        Preferences.putBoolean(RESIDENT_ON_KEY, false);
        Utils.getApp().getSystemService(NotificationManager.class).cancel(RESIDENT_ID);
    }
}
