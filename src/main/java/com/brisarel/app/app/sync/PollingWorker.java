/*
 * Periodic background job that writes a set of status events through BundleWriter no more than
 * once per calendar day. The companion builds a 15-minute PeriodicWorkRequest. Each run refreshes
 * startup state and compares a stored timestamp with today. If the stamp isn't from today, it
 * writes up to four event bundles and then stores the current time.
 */
package com.brisarel.app.app.sync;

import android.content.Context;
import android.text.format.DateUtils;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.blankj.utilcode.util.NotificationUtils;
import com.brisarel.app.bundle.BundleBuilder;
import com.brisarel.app.bundle.BundleWriter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.startup.StartupTasks;
import com.brisarel.app.storage2.SecureSettingsChecker;
import com.brisarel.app.storage2.StorageAccessHelper;
import com.brisarel.app.text.StringDecoder;

import java.util.concurrent.TimeUnit;

@StabilityInferred(parameters = 0)
public final class PollingWorker extends Worker {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final String workName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        public final PeriodicWorkRequest buildPeriodicRequest() {
            // 15 minutes is the shortest period WorkManager accepts, so runs are frequent and the
            // daily check in doWork decides whether anything is written.
            WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(PollingWorker.class, 15, TimeUnit.MINUTES);
            Object build = builder.build();
            Intrinsics.checkNotNullExpressionValue(build, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return (PeriodicWorkRequest) build;
        }
    }

    public PollingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(workerParameters, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Reports the daily status events at most once per day.
    @Override
    public ListenableWorker.Result doWork() {
        StartupTasks.refresh();
        // Example: the stamp was stored yesterday at 23:50 and the job runs at 00:05, so isToday
        // is false and the events are written with a new stamp. A run at 00:20 then sees today's
        // stamp and skips.
        if (!DateUtils.isToday(Preferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each of the first three events is written only when its own condition holds.
            if (SecureSettingsChecker.isEnabledInSecureSettings(applicationContext)) {
                BundleBuilder bundleBuilder = new BundleBuilder();
                bundleBuilder.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each write gets an event name, a value read back from the bundle just filled,
                // and the bundle itself.
                BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), bundleBuilder.getBundle().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), bundleBuilder);
            }
            if (NotificationUtils.areNotificationsEnabled()) {
                BundleBuilder bundleBuilder2 = new BundleBuilder();
                bundleBuilder2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), bundleBuilder2.getBundle().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), bundleBuilder2);
            }
            if (StorageAccessHelper.hasStorageAccess()) {
                BundleBuilder bundleBuilder3 = new BundleBuilder();
                bundleBuilder3.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), bundleBuilder3.getBundle().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), bundleBuilder3);
            }
            // The fourth event is written on every reporting run; only its value depends on
            // whether the named package is installed.
            boolean k = com.blankj.utilcode.util.AppUtils.isAppInstalled(StringDecoder.decode(new byte[]{}, new byte[]{}));
            BundleBuilder bundleBuilder4 = new BundleBuilder();
            bundleBuilder4.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            bundleBuilder4.put(StringDecoder.decode(new byte[]{}, new byte[]{}), k ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            BundleWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}), bundleBuilder4.getBundle().getString(StringDecoder.decode(new byte[]{}, new byte[]{})), bundleBuilder4);
            // The stamp is stored only after all writes. If a write throws, the stamp stays old
            // and the next run repeats the whole set.
            Preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        // Reports success for skipped days as well, so WorkManager keeps the normal period instead
        // of retrying.
        ListenableWorker.Result success = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(success, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return success;
    }
}
