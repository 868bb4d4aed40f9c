package com.brisarel.app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.brisarel.app.device.DeviceState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The environment check: each finding is reported once, remembered in the "_ac" store, and the
 * overall verdict "k_u_ac" kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreatCheckerTest {

    @Test
    public void findingsAreReportedOnceAndTheVerdictIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.System.putInt(app.getContentResolver(), "pointer_location", 1);
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:15/AE3A/1:userdebug/dev-keys");
        PackageInfo xposed = new PackageInfo();
        xposed.packageName = "de.robv.android.xposed.installer";
        shadowOf(app.getPackageManager()).installPackage(xposed);
        List<String> reports = new ArrayList<>();
        Reporter reporter = (tag, data) -> reports.add(tag + " " + Arrays.toString(data));

        ThreatChecker.check(app, reporter);

        assertTrue(reports.toString(), reports.contains("AC [ac_result=true, ac_reason=isPointerLocationEnabled]"));
        assertTrue(reports.toString(), reports.contains("AC [ac_result=true, ac_reason=isEmulator]"));
        assertTrue(reports.toString(), reports.contains("AC [ac_result=true, ac_reason=isXPosed]"));
        assertTrue(CheckStore.readCheckedFlag("k_r_ac_isEmulator"));
        assertTrue(CheckStore.readCheckedFlag("k_u_ac"));
        assertTrue(DeviceState.isRestricted());

        // The same findings again: nothing new to report, and the kept verdict stands.
        reports.clear();
        ThreatChecker.check(app, reporter);

        assertEquals(List.of(), reports);
        assertTrue(CheckStore.readCheckedFlag("k_u_ac"));
    }

    @Test
    public void aPlainStartLeavesTheDeviceUnrestricted() {
        // The start ran the check (VentureApplication.onCreate) on a device where nothing fires.
        assertTrue(CheckStore.readFlag("k_u_ac"));
        assertFalse(DeviceState.isRestricted());
    }

    @Test
    public void aMissingPackageIsNotInstalled() {
        Application app = RuntimeEnvironment.getApplication();

        assertFalse(PackageChecker.isPackageInstalled(app.getPackageManager(), "com.saurik.substrate"));
        assertFalse(PackageChecker.isPackageInstalled(app.getPackageManager(), ""));
        assertTrue(PackageChecker.isPackageInstalled(app.getPackageManager(), app.getPackageName()));
    }
}
