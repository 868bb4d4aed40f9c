// Stand-in for com.blankj.utilcode.util.AppUtils (AndroidUtilCode). Its renamed twin b does the work; both read
// the PackageManager.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class AppUtils {
    private AppUtils() {
    }

    /** The icon of the installed package, or null when it is not installed. */
    public static Drawable getAppIcon(String packageName) {
        return b.a(packageName);
    }

    /** The label of the installed package, or "" when it is not installed. */
    public static String getAppName(String packageName) {
        return b.d(packageName);
    }

    /** The AppInfo of this app, or null when the PackageManager does not know it. */
    public static AppInfo getAppInfo() {
        b.a info = b.b();
        return info == null ? null : new AppInfo(info.e());
    }

    public static final class AppInfo {
        private final int versionCode;

        AppInfo(int versionCode) {
            this.versionCode = versionCode;
        }

        public int getVersionCode() {
            return this.versionCode;
        }
    }
}
