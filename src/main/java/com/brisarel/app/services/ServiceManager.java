package com.brisarel.app.services;

import android.app.Application;
import android.app.PendingIntent;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.notification.NotificationMessageHelper;
import com.brisarel.app.notification.NotifyTarget;
import com.brisarel.app.notification3.NotificationBinder;
import com.brisarel.ntf.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Starts the app's background services: the local notifications on battery and package events.
 * NotificationMessageHelper gets the renderers of its three views (compact, expanded and
 * heads-up, bound by NotificationBinder) and starts watching the events.
 */
public final class ServiceManager {
    public static final ServiceManager instance = new ServiceManager();

    public ServiceManager() {}

    public final void start() {
        Application app = Utils.getApp();
        NotificationMessageHelper.instance.init(app, ContentRenderer.INSTANCE, BigContentRenderer.INSTANCE, HeadsUpRenderer.INSTANCE);
    }

    public static final RemoteViews newViews(int layoutId) {
        return new RemoteViews(Utils.getApp().getPackageName(), layoutId);
    }

    /** The collapsed view. */
    public static final class ContentRenderer extends Lambda<RemoteViews> implements Function3<NotifyTarget, PendingIntent, PendingIntent, RemoteViews> {
        public static final ContentRenderer INSTANCE = new ContentRenderer();

        public ContentRenderer() {
            super(3);
        }

        @Override
        public final RemoteViews invoke(NotifyTarget target, PendingIntent mainIntent, PendingIntent actionIntent) {
            Intrinsics.checkNotNullParameter(target, "target");
            RemoteViews views = newViews(R.layout.ntf_message);
            NotificationBinder.bindIdle(views, target, mainIntent, actionIntent);
            return views;
        }
    }

    /** The expanded view. */
    public static final class BigContentRenderer extends Lambda<RemoteViews> implements Function3<NotifyTarget, PendingIntent, PendingIntent, RemoteViews> {
        public static final BigContentRenderer INSTANCE = new BigContentRenderer();

        public BigContentRenderer() {
            super(3);
        }

        @Override
        public final RemoteViews invoke(NotifyTarget target, PendingIntent mainIntent, PendingIntent actionIntent) {
            Intrinsics.checkNotNullParameter(target, "target");
            RemoteViews views = newViews(R.layout.ntf_message_big);
            NotificationBinder.bindPaused(views, target, mainIntent, actionIntent);
            return views;
        }
    }

    /** The heads-up view. */
    public static final class HeadsUpRenderer extends Lambda<RemoteViews> implements Function3<NotifyTarget, PendingIntent, PendingIntent, RemoteViews> {
        public static final HeadsUpRenderer INSTANCE = new HeadsUpRenderer();

        public HeadsUpRenderer() {
            super(3);
        }

        @Override
        public final RemoteViews invoke(NotifyTarget target, PendingIntent mainIntent, PendingIntent actionIntent) {
            Intrinsics.checkNotNullParameter(target, "target");
            RemoteViews views = newViews(R.layout.ntf_message);
            NotificationBinder.bindActive(views, target, mainIntent, actionIntent);
            return views;
        }
    }
}
