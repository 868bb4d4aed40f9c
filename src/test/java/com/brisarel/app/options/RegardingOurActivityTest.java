package com.brisarel.app.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import androidx.compose.ui.semantics.SemanticsNode;

import com.brisarel.app.ComposeScreen;
import com.brisarel.app.web.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RegardingOurActivityTest {

    private static RegardingOurActivity start() {
        return Robolectric.buildActivity(RegardingOurActivity.class).setup().get();
    }

    @Test
    public void showsTheAppNameAndOpensThePolicyPage() {
        RegardingOurActivity activity = start();
        ComposeScreen screen = new ComposeScreen(activity);
        assertTrue(screen.texts().contains("File Manager"));

        screen.click("Privacy Policy");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void versionLineActsOnTheTenthQuickTapOfAStreak() {
        RegardingOurActivity activity = start();
        ComposeScreen screen = new ComposeScreen(activity);
        // The version line: its text is a hidden format string
        SemanticsNode versionLine = screen.clickable("");

        tap(screen, versionLine, 9);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(screen, versionLine, 1);
        assertEquals(1, ShadowToast.shownToastCount());

        // A pause of more than a second ends the streak: the next tap starts a new count
        SystemClock.sleep(Duration.ofSeconds(2).toMillis());
        tap(screen, versionLine, 10);
        assertEquals(1, ShadowToast.shownToastCount());
        tap(screen, versionLine, 1);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    private static void tap(ComposeScreen screen, SemanticsNode node, int times) {
        for (int i = 0; i < times; i++) {
            screen.click(node);
        }
    }
}
