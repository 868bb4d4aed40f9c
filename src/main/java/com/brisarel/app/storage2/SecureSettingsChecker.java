package com.brisarel.app.storage2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads this app's grants from the secure settings.
 */
public final class SecureSettingsChecker {

    /** Whether this app is among the notification listeners the user enabled in the secure settings. */
    public static final boolean isEnabledInSecureSettings(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
