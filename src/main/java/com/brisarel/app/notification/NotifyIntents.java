package com.brisarel.app.notification;

import android.app.PendingIntent;
import android.content.Intent;

import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.analytics2.ProfileRecord;
import com.brisarel.app.utils.PendingFlags;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.navigation.Router;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.bed.receivers.NActionHandlerReceiver;

/**
 * PendingIntent factories for notification actions.
 */
public final class NotifyIntents {

    /**
     * Returns a broadcast PendingIntent to NActionHandlerReceiver carrying the given tag.
     */
    public static final PendingIntent createBroadcastIntent(String tag, int requestCode) {
        Intrinsics.checkNotNullParameter(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(com.blankj.utilcode.util.Utils.getApp(), NActionHandlerReceiver.class);
        intent.setPackage(com.blankj.utilcode.util.AppUtils.getAppPackageName());
        intent.setAction(NActionHandlerReceiver.Companion.getActionPrefix());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);

        PendingIntent result = PendingIntent.getBroadcast(com.blankj.utilcode.util.Utils.getApp(), requestCode, intent, PendingFlags.defaultFlags());
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /** Returns an activity PendingIntent carrying a launch record for the given route and title. */
    public static final PendingIntent createActivityIntent(String routeTag, String screenTitle, int requestCode) {
        Intrinsics.checkNotNullParameter(routeTag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(screenTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ProfileRecord record = new ProfileRecord(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                routeTag, false, null, screenTitle, null, null, StringDecoder.decode(new byte[]{}, new byte[]{}), null, 364, null);
        Intent intent = new Intent(com.blankj.utilcode.util.Utils.getApp(), Router.resolveClass(StringDecoder.decode(new byte[]{}, new byte[]{})));
        LaunchUtils.buildIntent(intent, record);

        PendingIntent result = PendingIntent.getActivity(com.blankj.utilcode.util.Utils.getApp(), requestCode, intent, PendingFlags.defaultFlags());
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns an activity PendingIntent carrying a launch record for the given route and title,
     * built with the record's default optional fields.
     */
    public static final PendingIntent createFullActivityIntent(String routeTag, String screenTitle, int requestCode) {
        Intrinsics.checkNotNullParameter(routeTag,    StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(screenTitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ProfileRecord record = new ProfileRecord(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                routeTag, false, null, screenTitle, null, null, null, null, 492, null);
        Intent intent = new Intent(com.blankj.utilcode.util.Utils.getApp(), Router.resolveClass(StringDecoder.decode(new byte[]{}, new byte[]{})));
        LaunchUtils.buildIntent(intent, record);

        PendingIntent result = PendingIntent.getActivity(com.blankj.utilcode.util.Utils.getApp(), requestCode, intent, PendingFlags.defaultFlags());
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
