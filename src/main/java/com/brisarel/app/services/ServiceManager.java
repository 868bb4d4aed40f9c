package com.brisarel.app.services;

import android.app.PendingIntent;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.notification.NotificationMessageHelper;
import com.brisarel.app.notification.NotifyTarget;
import com.brisarel.app.notification3.NotificationBinder;
import com.brisarel.ntf.R;
import kotlin.jvm.functions.Function3;

/**
 * Starts the app's background services: the local notifications on battery and package events.
 * NotificationMessageHelper gets the renderers of its three views (compact, expanded and
 * heads-up, bound by NotificationBinder) and starts watching the events.
 */
public final class ServiceManager {
    public static final ServiceManager instance = new ServiceManager();

    /** Fills one notification view: the binders of NotificationBinder have this shape. */
    interface Binder {
        void bind(RemoteViews views, NotifyTarget target, PendingIntent mainIntent, PendingIntent actionIntent);
    }

    public final void start() {
        NotificationMessageHelper.instance.init(Utils.getApp(),
                renderer(R.layout.ntf_message, NotificationBinder::bindIdle),
                renderer(R.layout.ntf_message_big, NotificationBinder::bindPaused),
                renderer(R.layout.ntf_message, NotificationBinder::bindActive));
    }

    static Function3<NotifyTarget, PendingIntent, PendingIntent, RemoteViews> renderer(int layoutId, Binder binder) {
        return (target, mainIntent, actionIntent) -> {
            RemoteViews views = new RemoteViews(Utils.getApp().getPackageName(), layoutId);
            binder.bind(views, target, mainIntent, actionIntent);
            return views;
        };
    }
}
