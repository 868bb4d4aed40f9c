/*
 * Tests whether a package is installed by asking PackageManager for its PackageInfo with no flags.
 * A null or empty name, or a NameNotFoundException, yields false; other exceptions propagate.
 */
package com.brisarel.app.security;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用安装检测
 */

public class PackageChecker {
    /**
     * 检查app是否安装
     *
     * @param packageName 待检查的包名
     * @return true 安装
     */
    public static boolean isPackageInstalled(PackageManager packageManager, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return packageInfo != null;
    }
}
