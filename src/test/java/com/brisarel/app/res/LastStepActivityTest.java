package com.brisarel.app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.app.Host;
import com.brisarel.app.job.JobCoordinatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The result screen. A tool opens it with its launch record, whose fields all go under one hidden
 * key, and LaunchUtils:124 reads that key back as a Boolean and stops; so the test starts the
 * screen with an Intent that carries nothing under that key.
 */
@RunWith(RobolectricTestRunner.class)
public class LastStepActivityTest {

    @Test
    public void playsThenListsTheToolsAndATapOpensOne() throws InterruptedException {
        Host.prepare(true);
        Application app = RuntimeEnvironment.getApplication();
        LastStepActivity activity = Robolectric.buildActivity(LastStepActivity.class, new Intent(app, LastStepActivity.class)).setup().get();
        // Its animation plays first; the list shows when it ends.
        assertEquals(View.VISIBLE, activity.getBinding().icon.getVisibility());
        assertEquals(View.GONE, activity.getBinding().listView.getVisibility());
        Host.showWindow(activity);
        RecyclerView list = activity.getBinding().listView;
        Host.waitUntil(() -> {
            assertEquals(View.GONE, activity.getBinding().icon.getVisibility());
            assertEquals(View.VISIBLE, list.getVisibility());
            List<String> texts = Host.texts(list);
            assertTrue(texts.toString(), texts.contains("All done"));
            assertTrue(texts.toString(), texts.contains("Safety Check"));
            assertTrue(texts.toString(), texts.contains("Junk Cleaner"));
        });

        Host.row(list, "App Manager").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobCoordinatorActivity.class.getName(), next.getComponent().getClassName());
    }
}
