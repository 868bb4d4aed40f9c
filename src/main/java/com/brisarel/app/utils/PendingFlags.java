/*
 * FLAG_CANCEL_CURRENT drops any matching existing PendingIntent before a new one is created, and
 * FLAG_IMMUTABLE stops senders from altering it.
 */
package com.brisarel.app.utils;

import android.app.PendingIntent;

public final class PendingFlags {
    public static final int defaultFlags() {
        return PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
    }
}
