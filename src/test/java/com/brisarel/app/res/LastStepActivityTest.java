package com.brisarel.app.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.app.Host;
import com.brisarel.app.job.JobCoordinatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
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
        settle();
        assertEquals(View.GONE, activity.getBinding().icon.getVisibility());
        RecyclerView list = activity.getBinding().listView;
        assertEquals(View.VISIBLE, list.getVisibility());
        List<String> texts = texts(list);
        assertTrue(texts.toString(), texts.contains("All done"));
        assertTrue(texts.toString(), texts.contains("Safety Check"));
        assertTrue(texts.toString(), texts.contains("Junk Cleaner"));

        row(list, "App Manager").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobCoordinatorActivity.class.getName(), next.getComponent().getClassName());
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not in " + texts(list));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }
}
