package com.brisarel.app.utils;

public final class PendingFlags {
    // PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
    public static final int defaultFlags() {
        return 335544320;
    }
}
