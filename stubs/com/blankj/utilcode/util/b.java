// Stand-in for com.blankj.utilcode.util.AppUtils as R8 renamed it in the app (AndroidUtilCode; the served jar has
// no obfuscated names). R8 named the kept members in alphabetical order of their real names, to which they hand on:
// a = getAppIcon(String), b = getAppInfo(), d = getAppName(String), e = getAppPackageName(),
// k = isAppInstalled(String), l = launchAppDetailsSettings(String) (the per-app action of the app list: it opens
// the system page of that app); nested a = AppInfo with e() = its version code.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class b {
    private b() {
    }

    public static Drawable a(String packageName) {
        return AppUtils.getAppIcon(packageName);
    }

    public static a b() {
        AppUtils.AppInfo info = AppUtils.getAppInfo();
        return info == null ? null : new a(info);
    }

    public static String d(String packageName) {
        return AppUtils.getAppName(packageName);
    }

    public static String e() {
        return AppUtils.getAppPackageName();
    }

    public static boolean k(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    public static void l(String packageName) {
        AppUtils.launchAppDetailsSettings(packageName);
    }

    /** AppUtils.AppInfo under R8's name. */
    public static final class a {
        private final AppUtils.AppInfo info;

        a(AppUtils.AppInfo info) {
            this.info = info;
        }

        public int e() {
            return this.info.getVersionCode();
        }
    }
}
