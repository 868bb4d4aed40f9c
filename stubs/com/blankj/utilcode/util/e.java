// Stand-in for one AndroidUtilCode class that R8 renamed e in the app (the served jar has no obfuscated names).
// The daily worker asks e.a() whether to report a state it checks beside secure settings and storage access;
// here it is NotificationUtils.areNotificationsEnabled(), to which it hands on: whether this app may post notifications.
package com.blankj.utilcode.util;

public final class e {
    private e() {
    }

    public static boolean a() {
        return NotificationUtils.areNotificationsEnabled();
    }
}
