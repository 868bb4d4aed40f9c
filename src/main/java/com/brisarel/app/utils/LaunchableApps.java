/*
 * Lists installed apps that a user could start from a launcher. It scans PackageManager's
 * installed applications and keeps those that pass every filter, which excludes system apps and
 * this app itself.
 */
package com.brisarel.app.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class LaunchableApps {

    public static final List<ApplicationInfo> getLaunchableApps() {
        PackageManager packageManager = Utils.getApp().getPackageManager();
        // Flag value 0 asks for no optional ApplicationInfo data.
        Iterable installedApplications = packageManager.getInstalledApplications(0);
        Intrinsics.checkNotNullExpressionValue(installedApplications, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrayList arrayList = new ArrayList();
        // Skips system, updated system and stopped apps, this app itself and apps without a launch intent.
        for (Object next : installedApplications) {
            // Starts as true, and failing any single test below clears it.
            boolean launchable = true;
            ApplicationInfo applicationInfo = (ApplicationInfo) next;
            if (!((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) || Intrinsics.areEqual(applicationInfo.packageName, com.blankj.utilcode.util.AppUtils.getAppPackageName()) || packageManager.getLaunchIntentForPackage(applicationInfo.packageName) == null) {
                launchable = false;
            }
            if (launchable) {
                arrayList.add(next);
            }
        }
        // A new list, which is empty when no app qualifies.
        return arrayList;
    }
}
