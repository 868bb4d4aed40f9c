// Stand-in for com.blankj.utilcode.util.Utils as R8 renamed it in the app (AndroidUtilCode; the served jar has no
// obfuscated names). g.a() hands on to Utils.getApp(): the running Application (VentureApplication calls Utils.init).
package com.blankj.utilcode.util;

import android.app.Application;

public final class g {
    private g() {
    }

    public static Application a() {
        return Utils.getApp();
    }
}
