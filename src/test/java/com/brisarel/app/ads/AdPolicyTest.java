package com.brisarel.app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.brisarel.app.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {

    @Before
    public void setUp() {
        Preferences.init();
    }

    @Test
    public void noAdBeforeTheGlobalIntervalFromSessionStart() {
        AdSdk.sessionStartTime = System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(30);

        assertFalse(AdPolicy.isGlobalIntervalPassed(60));
        assertTrue(AdPolicy.isGlobalIntervalPassed(20));
        assertTrue(AdPolicy.isGlobalIntervalPassed(0));
    }
}
