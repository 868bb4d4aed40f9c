package com.brisarel.app.notification3;

import android.app.PendingIntent;
import android.view.View;
import android.widget.RemoteViews;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.notification.NotifyIntents;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.ntf.R;

/**
 * RemoteViews assignment logic for the notification action buttons.
 */
public final class NotificationActions {

    public static void bindActionButtons(
            RemoteViews remoteViews,
            int baseRequestCode
    ) {
        final Function1<String, PendingIntent> clickFactory =
                createClickFactory(baseRequestCode);

        remoteViews.setOnClickPendingIntent(
                R.id.c,
                clickFactory.invoke(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        );

        remoteViews.setOnClickPendingIntent(
                R.id.b,
                clickFactory.invoke(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        );

        remoteViews.setOnClickPendingIntent(
                R.id.d,
                clickFactory.invoke(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        );

        remoteViews.setOnClickPendingIntent(
                R.id.e,
                clickFactory.invoke(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        );

        remoteViews.setViewVisibility(R.id.d, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.e, View.VISIBLE);
    }

    public static void bindSlowActions(RemoteViews remoteViews) {
        Intrinsics.checkNotNullParameter(remoteViews, StringDecoder.decode(new byte[]{}, new byte[]{}));

        bindActionButtons(
                remoteViews,
                2000
        );
    }

    public static void bindFastActions(RemoteViews remoteViews) {
        Intrinsics.checkNotNullParameter(remoteViews, StringDecoder.decode(new byte[]{}, new byte[]{}));

        bindActionButtons(
                remoteViews,
                1000
        );
    }

    public static final Function1<String, PendingIntent> createClickFactory(final int initialRequestCode) {
        final IntRef requestCode = new IntRef();
        requestCode.element = initialRequestCode;

        final class ClickIntentFactory extends Lambda<PendingIntent> implements Function1<String, PendingIntent> {
            ClickIntentFactory() {
                super(1);
            }

            @Override
            public final PendingIntent invoke(String actionId) {
                Intrinsics.checkNotNullParameter(actionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                return NotifyIntents.createFullActivityIntent(
                        actionId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        // each call produces distinct PendingIntent
                        requestCode.element++
                );
            }
        }
        return new ClickIntentFactory();
    }

}
