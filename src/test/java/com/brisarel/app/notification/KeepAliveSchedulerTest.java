package com.brisarel.app.notification;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brisarel.app.app.sync.PollingWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveSchedulerTest {

    @Test
    public void startEnqueuesThePeriodicPollingWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        KeepAliveScheduler.instance.start(app);

        assertTrue(pollingWorks(app).stream().anyMatch(work -> !work.getState().isFinished()));
    }

    private static List<WorkInfo> pollingWorks(Application app) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(PollingWorker.class.getName()).get();
    }
}
