package com.brisarel.app.compose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.brisarel.app.ComposeScreen;
import com.brisarel.app.job.JobCoordinatorActivity;
import com.brisarel.app.security.ui.SafeAndVirusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    private static FragmentActivity showHome() {
        // The emulated clock starts at 1970, when no tool would be offered as "not used today"
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainFragment())
                .commitNow();
        return activity;
    }

    @Test
    public void bannerButtonOpensTheSafetyCheck() {
        FragmentActivity activity = showHome();

        new ComposeScreen(activity).click("SCAN NOW");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SafeAndVirusActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void toolRowOpensTheActivityItNames() {
        FragmentActivity activity = showHome();
        ComposeScreen screen = new ComposeScreen(activity);
        assertTrue(screen.texts().containsAll(Arrays.asList("App Manager", "Junk Cleaner")));

        screen.click("App Manager");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobCoordinatorActivity.class.getName(), started.getComponent().getClassName());
    }
}
