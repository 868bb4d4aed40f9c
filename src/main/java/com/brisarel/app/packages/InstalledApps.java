package com.brisarel.app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.brisarel.app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/** The apps the user installed: system apps and this app itself are left out. */
public final class InstalledApps {
    private InstalledApps() {
    }

    public static final List<ApplicationInfo> getAll() {
        Context context = AppContextHolder.get();
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : context.getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !context.getPackageName().equals(info.packageName)) {
                apps.add(info);
            }
        }
        return apps;
    }
}
