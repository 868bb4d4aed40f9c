// Stand-in for com.gyf.immersionbar.ImmersionBar under R8's name c (the served jar has no obfuscated names):
// t0 = with(Activity, isOnly), which hands out the activity's bar.
package com.gyf.immersionbar;

import android.app.Activity;

public final class c {
    private c() {
    }

    public static ImmersionBar t0(Activity activity, boolean isOnly) {
        return ImmersionBar.with(activity, isOnly);
    }
}
