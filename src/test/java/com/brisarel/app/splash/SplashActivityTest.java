package com.brisarel.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brisarel.app.ComposeScreen;
import com.brisarel.app.Host;
import com.brisarel.app.MainActivity;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void onlineTheProgressRunsToTheEndAndHandsOverToTheMainScreen() throws InterruptedException {
        Host.prepare(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();

        Intent next = waitForStart();

        assertEquals(100, splash.getViewModel().getUiState().getProgress());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheFooterWaitsAndItsButtonLeadsOn() throws InterruptedException {
        Host.prepare(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        settle();

        assertTrue(splash.getViewModel().getUiState().getShowPrivacyFooter());
        assertNull(shadowOf(app).getNextStartedActivity());

        new ComposeScreen(splash).click(app.getString(R.string.splash_start));

        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aHotBootReturnFinishesWithoutOpeningTheMainScreen() throws InterruptedException {
        Host.prepare(true);
        // HotBootObserver opens the splash over the app's own screen with this extra set.
        Intent intent = launchIntent().putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();

        Host.waitUntil(() -> assertTrue(splash.isFinishing()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private Intent launchIntent() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent waitForStart() throws InterruptedException {
        Host.waitUntil(() -> assertNotNull("the splash started nothing", shadowOf(app).peekNextStartedActivity()));
        return shadowOf(app).getNextStartedActivity();
    }

    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
