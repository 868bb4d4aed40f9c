// Stand-in for com.blankj.utilcode.util.LogUtils as R8 renamed it in the app (AndroidUtilCode; the served jar has
// no obfuscated names). o() is getConfig(), whose x(boolean) switches logging on or off (the app turns it off at
// start); j(Object...) logs its contents at debug level. Logging goes to android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class d {
    private static final a CONFIG = new a();

    private d() {
    }

    public static a o() {
        return CONFIG;
    }

    public static void j(Object... contents) {
        log(Log.DEBUG, null, contents);
    }

    // A blank tag is replaced, as in the library, by the name of the class that called the logger.
    static void log(int priority, String tag, Object... contents) {
        if (!CONFIG.logSwitch) {
            return;
        }
        if (tag == null || tag.trim().isEmpty()) {
            tag = callerName();
        }
        StringBuilder message = new StringBuilder();
        if (contents != null) {
            for (Object content : contents) {
                if (message.length() > 0) {
                    message.append(' ');
                }
                message.append(content instanceof Throwable ? Log.getStackTraceString((Throwable) content) : String.valueOf(content));
            }
        }
        Log.println(priority, tag, message.toString());
    }

    private static String callerName() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String name = element.getClassName();
            if (!name.equals(d.class.getName()) && !name.equals(LogUtils.class.getName())) {
                return name.substring(name.lastIndexOf('.') + 1);
            }
        }
        return "LogUtils";
    }

    /** LogUtils.Config under R8's name. */
    public static final class a {
        volatile boolean logSwitch = true;

        a() {
        }

        public a x(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
