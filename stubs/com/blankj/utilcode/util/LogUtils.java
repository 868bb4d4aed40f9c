// Stand-in for com.blankj.utilcode.util.LogUtils (AndroidUtilCode). Its renamed twin d holds the switch and writes
// to android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void eTag(String tag, Object... contents) {
        d.log(Log.ERROR, tag, contents);
    }
}
