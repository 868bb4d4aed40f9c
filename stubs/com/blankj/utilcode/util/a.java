// Stand-in for com.blankj.utilcode.util.ActivityUtils as R8 renamed it in the app (AndroidUtilCode; the served jar
// has no obfuscated names): a.a(Activity) hands on to ActivityUtils.isActivityAlive. Callers go on only while the
// activity can still start or show something.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class a {
    private a() {
    }

    public static boolean a(Activity activity) {
        return ActivityUtils.isActivityAlive(activity);
    }
}
