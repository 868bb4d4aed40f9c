// Stand-in for com.blankj.utilcode.util.AppUtils as R8 renamed it in the app (AndroidUtilCode; the served jar has
// no obfuscated names). R8 named the kept members in alphabetical order of their real names:
// a = getAppIcon(String), b = getAppInfo(), d = getAppName(String), e = getAppPackageName(),
// k = isAppInstalled(String), l = launchAppDetailsSettings(String) (the per-app action of the app list: it opens
// the system page of that app); nested a = AppInfo with e() = its version code.
// Everything is read from the PackageManager.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;

public final class b {
    private b() {
    }

    /** The icon of the installed package, or null when it is not installed. */
    public static Drawable a(String packageName) {
        if (isSpace(packageName)) {
            return null;
        }
        PackageManager pm = g.a().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null || pi.applicationInfo == null ? null : pi.applicationInfo.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The AppInfo of this app, or null when the PackageManager does not know it. */
    public static a b() {
        PackageManager pm = g.a().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(e(), 0);
            return pi == null ? null : new a(pi.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The label of the installed package, or "" when it is not installed. */
    public static String d(String packageName) {
        if (isSpace(packageName)) {
            return "";
        }
        PackageManager pm = g.a().getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null || pi.applicationInfo == null ? "" : pi.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** This app's package name. */
    public static String e() {
        return g.a().getPackageName();
    }

    public static boolean k(String packageName) {
        if (isSpace(packageName)) {
            return false;
        }
        try {
            return g.a().getPackageManager().getApplicationInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the system settings page of the installed package, when some activity can show it. */
    public static void l(String packageName) {
        if (!k(packageName)) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (g.a().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            return;
        }
        g.a().startActivity(intent);
    }

    static boolean isSpace(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** AppUtils.AppInfo under R8's name. */
    public static final class a {
        private final int versionCode;

        a(int versionCode) {
            this.versionCode = versionCode;
        }

        public int e() {
            return this.versionCode;
        }
    }
}
