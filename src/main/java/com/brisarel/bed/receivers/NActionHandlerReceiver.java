/*
 * Handles broadcasts whose action is one of two package-prefixed strings built at class load. When
 * the action matches the primary string and the intent carries a non-empty extra, it cancels every
 * notification through NotificationMessageHelper. The Companion only forwards to the static prefix
 * getter, so Kotlin-style callers get the same value.
 */
package com.brisarel.bed.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.notification.NotificationMessageHelper;
import com.brisarel.app.text.StringDecoder;

public final class NActionHandlerReceiver extends BroadcastReceiver {
    public static final String extraKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final Companion Companion = new Companion(null);
    /**
     * Both action strings start with the app package name, so they differ per installed app. They
     * are mutable statics, so onReceive compares against whatever they hold when the broadcast
     * arrives.
     */
    public static String primaryAction = AppUtils.getAppPackageName()
            + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String secondaryAction = AppUtils.getAppPackageName()
            + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String getActionPrefix() {
        return primaryAction;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String action = intent.getAction();
        String stringExtra = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing extra becomes an empty string, which the next check treats like an empty
        // extra, so the broadcast is dropped.
        String str = stringExtra == null ? "" : stringExtra;
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(str)) {
            return;
        }
        // Only the primary action has an effect; the secondary action and any other action end the
        // method without doing anything.
        if (Intrinsics.areEqual(action, primaryAction)) {
            NotificationMessageHelper.instance.cancelAll();
        } else if (Intrinsics.areEqual(action, secondaryAction)) {
            return;
        } else {
            return;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getActionPrefix() {
            return NActionHandlerReceiver.getActionPrefix();
        }
    }
}
