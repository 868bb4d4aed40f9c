/*
 * Reports whether a package is installed: a successful PackageManager lookup means yes, and
 * NameNotFoundException means no.
 */
package com.brisarel.app.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brisarel.app.context.AppContextHolder;

public class MediaTypes {

    public static boolean isInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            packageInfo = null;
        }
        return packageInfo != null;
    }
}
