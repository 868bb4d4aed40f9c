package com.brisarel.app.util;

import com.blankj.utilcode.util.Utils;

/** Strings of the app's resources, read through the running application. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return Utils.getApp().getString(resId, formatArgs);
    }

    public static String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }
}
