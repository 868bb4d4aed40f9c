package com.brisarel.app.notification;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;

import com.brisarel.app.app.sync.PollingWorker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the app's background work going: the periodic PollingWorker, enqueued once under its
 * unique name. Each run wakes the process, whose start-up posts the resident notification again
 * and watches the battery and package events again.
 */
public final class KeepAliveScheduler {
    public static final KeepAliveScheduler instance = new KeepAliveScheduler();

    public KeepAliveScheduler() {}

    public final void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The manifest's initializer runs where content providers start with the process; elsewhere it starts here.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, new Configuration.Builder().build());
        }
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(PollingWorker.workName, ExistingPeriodicWorkPolicy.KEEP, PollingWorker.Companion.buildPeriodicRequest());
    }
}
