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
        Iterable installedApplications = packageManager.getInstalledApplications(0);
        Intrinsics.checkNotNullExpressionValue(installedApplications, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrayList arrayList = new ArrayList();
        // Skips system, updated system and stopped apps, this app itself and apps without a launch intent.
        for (Object next : installedApplications) {
            boolean launchable = true;
            ApplicationInfo applicationInfo = (ApplicationInfo) next;
            if (!((applicationInfo.flags & 1) == 0 && (applicationInfo.flags & 128) == 0 && (applicationInfo.flags & 2097152) == 0) || Intrinsics.areEqual(applicationInfo.packageName, com.blankj.utilcode.util.b.e()) || packageManager.getLaunchIntentForPackage(applicationInfo.packageName) == null) {
                launchable = false;
            }
            if (launchable) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
