package com.brisarel.app.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brisarel.app.app.sync.PollingWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeepAliveSchedulerTest {

    @Test
    public void startEnqueuesThePeriodicPollingWork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        KeepAliveScheduler.instance.start(app);

        List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosByTag(PollingWorker.class.getName()).get();
        assertEquals(1, works.size());
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
    }
}
