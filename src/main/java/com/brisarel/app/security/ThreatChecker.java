/*
 * Runs every environment probe once per device state and reports each hit through a Reporter. Each
 * reason has a sticky flag "k_r_ac_<reason>" in CheckStore. A probe runs only while its flag is
 * unset, and once it fires it is reported and flagged, so it is never re-run or reported again.
 * check wraps detect and records an overall result under "k_u_ac".
 */
package com.brisarel.app.security;

import android.content.Context;

import java.util.List;

/**
 * 威胁检测器
 */
public class ThreatChecker {

    public static boolean detect(Context context, Reporter reporter) {
        // True only if some probe fires on this call; a reason flagged on an earlier call adds
        // nothing, so a later call can return false even on a flagged device.
        boolean result = false;
        if (!isFlagSet("isAdbEnabled")) {
            if (EnvironmentChecker.isAdbEnabled(context)) {
                result = true;
                report(reporter, "isAdbEnabled");
                setFlag("isAdbEnabled");
            }
        }

        if (!isFlagSet("isPointerLocationEnabled")) {
            if (EnvironmentChecker.isPointerLocationEnabled(context)) {
                result = true;
                report(reporter, "isPointerLocationEnabled");
                setFlag("isPointerLocationEnabled");
            }
        }

        if (!isFlagSet("isDevelopmentEnabled")) {
            if (EnvironmentChecker.isDevelopmentEnabled(context)) {
                result = true;
                report(reporter, "isDevelopmentEnabled");
                setFlag("isDevelopmentEnabled");
            }
        }

        if (!isFlagSet("isDebuggable")) {
            if (EnvironmentChecker.isDebuggable(context)) {
                result = true;
                report(reporter, "isDebuggable");
                setFlag("isDebuggable");
            }
        }

        if (!isFlagSet("isEmulator")) {
            if (EmulatorChecker.isEmulator(context)) {
                result = true;
                report(reporter, "isEmulator");
                setFlag("isEmulator");
            }
        }

        if (!isFlagSet("isXPosed")) {
            if (EnvironmentChecker.isXposedPresent(context)) {
                result = true;
                report(reporter, "isXPosed");
                setFlag("isXPosed");
            }
        }

        if (!isFlagSet("isFrameworkHooked")) {
            if (EnvironmentChecker.isFrameworkHooked()) {
                result = true;
                report(reporter, "isFrameworkHooked");
                setFlag("isFrameworkHooked");
            }
        }

        if (!isFlagSet("isRooted")) {
            if (EnvironmentChecker.isRooted()) {
                result = true;
                report(reporter, "isRooted");
                setFlag("isRooted");
            }
        }

        if (!isFlagSet("isUserAMonkey")) {
            if (EnvironmentChecker.isUserAMonkey()) {
                result = true;
                report(reporter, "isUserAMonkey");
                setFlag("isUserAMonkey");
            }
        }

        if (!isFlagSet("isWifiProxy")) {
            if (EnvironmentChecker.isWifiProxyEnabled()) {
                result = true;
                report(reporter, "isWifiProxy");
                setFlag("isWifiProxy");
            }
        }

        if (!isFlagSet("isVpnEnabled")) {
            if (EnvironmentChecker.isVpnEnabled(context)) {
                result = true;
                report(reporter, "isVpnEnabled");
                setFlag("isVpnEnabled");
            }
        }

        if (!isFlagSet("isAccessibilityEnabled")) {
            List<EnvironmentChecker.AccessibilityAppInfo> accessibilityApps = EnvironmentChecker.getAccessibilityApps(context);
            if (EnvironmentChecker.hasItems(accessibilityApps)) {
                result = true;
                setFlag("isAccessibilityEnabled");
                // The flag is set before reporting, so even with a null reporter this check never
                // runs again once it has fired.
                if (reporter != null) {
                    for (EnvironmentChecker.AccessibilityAppInfo item : accessibilityApps) {
                        // One report is sent per third-party service, carrying its package and
                        // signature alongside the shared reason.
                        reporter.report("AC", "ac_result=true", "ac_reason=isAccessibilityEnabled",
                                "pkg=" + item.getPackageName(),
                                "signature=" + item.getSignature());
                    }
                }
            }
        }

        return result;
    }

    public static void check(Context context, Reporter reporter) {
        boolean detect = detect(context, reporter);
        // The key is written when it is missing or when this call detected something. Example: a
        // first run with nothing found stores false; a later run that fires stores true; after
        // that a false result leaves the stored true untouched.
        if (!CheckStore.readFlag("k_u_ac") || detect) {
            CheckStore.writeFlag("k_u_ac", detect);
        }
    }

    public static void report(Reporter reporter, String reason) {
        // A null reporter skips reporting, but callers still set the flag, so the hit is never
        // reported later.
        if (reporter == null) {
            return;
        }
        reporter.report("AC", "ac_result=true",
                "ac_reason=" + reason);
    }

    public static void setFlag(String reason) {
        CheckStore.writeFlag("k_r_ac_" + reason, true);
    }

    public static boolean isFlagSet(String reason) {
        // The stored boolean is read, so a reason never written reads as unset under MMKV's false
        // default.
        return CheckStore.readCheckedFlag("k_r_ac_" + reason);
    }
}
