package com.brisarel.app.notification3;

import android.app.PendingIntent;
import android.view.View;
import android.widget.RemoteViews;

import com.brisarel.app.banner.BannerContent;
import com.brisarel.app.banner.BannerFactory;
import com.brisarel.app.banner.NotificationAction;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.notification.NotifyTarget;
import com.brisarel.app.notification.Style;
import com.brisarel.app.referrer.ReferrerTracker;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.ntf.R;

/**
 * RemoteViews assignment logic.
 */
public final class NotificationBinder {

    public static void bindState(
            RemoteViews remoteViews,
            NotifyTarget notifyTarget,
            Style style,
            PendingIntent mainIntent,
            PendingIntent actionIntent
    ) {
        final BannerContent bannerContent =
                BannerFactory.INSTANCE.createBanner(style, notifyTarget);

        remoteViews.setTextViewText(R.id.h, bannerContent.getText());

        final Number icon = bannerContent.getIcon();
        if (icon != null) {
            remoteViews.setImageViewResource(R.id.g, icon.intValue());
        }

        final NotificationAction action = bannerContent.getAction();
        remoteViews.setTextViewText(R.id.f, action.getTitle());

        if (!ReferrerTracker.isTrackedReferrer()) {
            remoteViews.setViewVisibility(R.id.a, View.INVISIBLE);
        }

        remoteViews.setOnClickPendingIntent(R.id.a, mainIntent);
    }

    public static void bindIdle(
            RemoteViews remoteViews,
            NotifyTarget notifyTarget,
            PendingIntent mainIntent,
            PendingIntent actionIntent
    ) {
        Intrinsics.checkNotNullParameter(remoteViews, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(notifyTarget, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(mainIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(actionIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));

        bindState(remoteViews, notifyTarget, Style.Compact.INSTANCE, mainIntent, actionIntent);
    }

    public static void bindActive(
            RemoteViews remoteViews,
            NotifyTarget notifyTarget,
            PendingIntent mainIntent,
            PendingIntent actionIntent
    ) {
        Intrinsics.checkNotNullParameter(remoteViews, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(notifyTarget, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(mainIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(actionIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));

        bindState(remoteViews, notifyTarget, Style.Banner.INSTANCE, mainIntent, actionIntent);
    }

    public static void bindPaused(
            RemoteViews remoteViews,
            NotifyTarget notifyTarget,
            PendingIntent mainIntent,
            PendingIntent actionIntent
    ) {
        Intrinsics.checkNotNullParameter(remoteViews, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(notifyTarget, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(mainIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(actionIntent, StringDecoder.decode(new byte[]{}, new byte[]{}));

        bindState(remoteViews, notifyTarget, Style.Expanded.INSTANCE, mainIntent, actionIntent);
    }
}
