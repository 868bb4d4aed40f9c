// Stand-in for com.gyf.immersionbar.ImmersionBar under R8's name c (see ImmersionBar.java: the same class, whose
// t0 = with(Activity, isOnly) hands out the activity's one bar).
package com.gyf.immersionbar;

import android.app.Activity;

public final class c extends ImmersionBar {
    c(Activity activity) {
        super(activity);
    }

    public static c t0(Activity activity, boolean isOnly) {
        return forActivity(activity);
    }
}
