// Stand-in for com.blankj.utilcode.util.LogUtils as R8 renamed it in the app (AndroidUtilCode; the served jar has
// no obfuscated names). o() is getConfig(), whose x(boolean) is setLogSwitch (the app turns logging off at start);
// j(Object...) is d(Object...), logging its contents at debug level. Each hands on to LogUtils.
package com.blankj.utilcode.util;

public final class d {
    private static final a CONFIG = new a();

    private d() {
    }

    public static a o() {
        return CONFIG;
    }

    public static void j(Object... contents) {
        LogUtils.d(contents);
    }

    /** LogUtils.Config under R8's name. */
    public static final class a {
        a() {
        }

        public a x(boolean logSwitch) {
            LogUtils.getConfig().setLogSwitch(logSwitch);
            return this;
        }
    }
}
