package com.brisarel.app.bundle;

import com.bytedance.applog.AppLog;

/** Sends analytics events to AppLog. */
public final class BundleWriter {
    private BundleWriter() {
    }

    /**
     * Logs the event with the parameters collected in params. The value is the entry the caller
     * read back from params; it travels inside params.
     */
    public static final void write(String eventName, String value, BundleBuilder params) {
        AppLog.onEventV3(eventName, params.build());
    }

    /** Logs an event that has no parameters. */
    public static final void logEvent(String eventName) {
        AppLog.onEventV3(eventName);
    }
}
