package com.brisarel.app.app.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.brisarel.app.Host;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.text.StringDecoder;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class PollingWorkerTest {

    @Test
    public void theDailyStatusIsReportedOnceADay() {
        Host.prepare(true);
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's clock, which DateUtils reads, starts in 1970: set it to the wall clock the worker stores.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        int before = Host.eventsOfThisThread().size();
        // WorkManager runs this worker too, on its own thread, once the app has enqueued it, and the app's background
        // work writes the same store: the test holds the store (its lock) while it sets the day and runs the worker.
        synchronized (MMKV.defaultMMKV()) {
            // The day's report was last sent yesterday (the app's own key, hidden as the worker reads it).
            Preferences.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - 86_400_000L);
            assertEquals(ListenableWorker.Result.success(), newWorker(app).doWork());
            int afterFirst = Host.eventsOfThisThread().size();
            assertTrue(afterFirst > before);

            assertEquals(ListenableWorker.Result.success(), newWorker(app).doWork());
            assertEquals(afterFirst, Host.eventsOfThisThread().size());
        }
    }

    private static PollingWorker newWorker(Application app) {
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new PollingWorker(app, parameters);
    }
}
