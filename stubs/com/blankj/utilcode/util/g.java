// Stand-in for com.blankj.utilcode.util.Utils as R8 renamed it in the app (AndroidUtilCode; the served jar has no
// obfuscated names). g.a() is Utils.getApp(): the running Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class g {
    private g() {
    }

    /**
     * The running Application, looked up each time through ActivityThread.currentApplication() as the library does
     * when nothing called Utils.init (so a new Application, such as one per test, is always the one returned).
     */
    public static Application a() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object app = activityThread.getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Application) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the running Application cannot be looked up", e);
        }
        throw new NullPointerException("no Application is running");
    }
}
