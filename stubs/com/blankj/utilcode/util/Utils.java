// Stand-in for com.blankj.utilcode.util.Utils (AndroidUtilCode). Its renamed twin g is the same class.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    /** The running Application. */
    public static Application getApp() {
        return g.a();
    }
}
