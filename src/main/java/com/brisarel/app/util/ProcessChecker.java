package com.brisarel.app.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.blankj.utilcode.util.Utils;

/** Whether the code runs in the app's main process (named after the package) or in one of its other processes. */
public final class ProcessChecker {
    private ProcessChecker() {
    }

    public static boolean isMainProcess() {
        Application application = Utils.getApp();
        return application.getPackageName().equals(currentProcessName(application));
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
