package com.brisarel.app.app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PollingWorkerTest {

    @Test
    public void theDailyStatusIsReportedOnceADay() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's clock, which DateUtils reads, starts in 1970: set it to the wall clock the worker stores.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        int before = AppLog.recordedEvents().size();

        assertEquals(ListenableWorker.Result.success(), newWorker(app).doWork());
        int afterFirst = AppLog.recordedEvents().size();
        assertTrue(afterFirst > before);

        assertEquals(ListenableWorker.Result.success(), newWorker(app).doWork());
        assertEquals(afterFirst, AppLog.recordedEvents().size());
    }

    private static PollingWorker newWorker(Application app) {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new PollingWorker(app, parameters);
    }
}
