package com.brisarel.app.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brisarel.app.Host;
import com.brisarel.app.MainActivity;
import com.brisarel.app.adconfig2.AdConfig;
import com.brisarel.app.adconfig2.AdConfigProvider;
import com.brisarel.app.adconfig2.PlacementConfig;
import com.brisarel.app.prefs.Preferences;
import com.brisarel.app.security.ui.SafeAndVirusActivity;
import com.brisarel.app.settings.RemoteSettingsStartTest;
import com.brisarel.app.splash.SplashActivity;
import com.brisarel.app.text.StringDecoder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Collections;

// The class has a sandbox of its own (its instrumented package is one that no class has): a new process, whose
// ProcessLifecycleOwner has seen no other test's screens, started as a device starts it.
@RunWith(HotBootObserverTest.DeviceStart.class)
@Config(instrumentedPackages = "com.brisarel.app.adconfig.newprocess")
public class HotBootObserverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The start as a device makes it: the manifest's content providers, androidx.startup's among them, before Application.onCreate. */
    public static final class DeviceStart extends RobolectricTestRunner {
        public DeviceStart(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    /** The remote settings file of RemoteSettingsStartTest: the feature gate on. */
    @BeforeClass
    public static void writeSettings() throws IOException {
        RemoteSettingsStartTest.writeSettings();
    }

    @AfterClass
    public static void removeSettings() {
        RemoteSettingsStartTest.removeSettings();
    }

    @Test
    public void aHotBootOpensTheSplashOverTheMainScreenAndNotOverASkippedOne() {
        Host.prepare(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent splash = backgroundAndBack(main);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(splash.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false));

        main.pause().stop().destroy();
        assertNull(backgroundAndBack(Robolectric.buildActivity(SafeAndVirusActivity.class).setup()));
    }

    // The app's last screen stops, stays in the background past ProcessLifecycleOwner's 700 ms, and comes back.
    private Intent backgroundAndBack(ActivityController<?> screen) {
        idle(Duration.ofMillis(100));
        shadowOf(app).clearNextStartedActivities();
        screen.pause().stop();
        idle(Duration.ofSeconds(1));
        // The switches that hidden strings decide, on: an install from a referrer that no known source names, as
        // ReferrerTracker stores it, and the interstitial placement with one ad, as ConfigParser would read it from the
        // settings. Set after the screens' own writes, since every hidden key is the same empty text here.
        Preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), "utm_source=example");
        PlacementConfig placement = new PlacementConfig();
        placement.setPrimaryItems(Collections.singletonList(new AdConfig()));
        AdConfigProvider.configs.put(AdConfigHolder.getPlacement(), placement);
        screen.restart().resume();
        idle(Duration.ofMillis(100));
        return shadowOf(app).getNextStartedActivity();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
