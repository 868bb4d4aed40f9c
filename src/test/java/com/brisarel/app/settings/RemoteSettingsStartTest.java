package com.brisarel.app.settings;

import static org.junit.Assert.assertTrue;

import com.brisarel.app.flags.FeatureGate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsStartTest {
    private static File settings;

    /** A remote settings file for the starts of the class's tests, turning the feature gate on. */
    @BeforeClass
    public static void writeSettings() throws IOException {
        settings = File.createTempFile("remote_settings", ".json");
        Files.write(settings.toPath(), ("{\"" + FeatureGate.KEY_ENABLED + "\": true}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(RemoteConfigClient.SETTINGS_PROPERTY, settings.getPath());
    }

    @AfterClass
    public static void removeSettings() {
        System.clearProperty(RemoteConfigClient.SETTINGS_PROPERTY);
        settings.delete();
    }

    @Test
    public void theSettingsFileTurnsTheFeatureGateOnAtStart() {
        assertTrue(FeatureGate.isEnabled());
    }
}
