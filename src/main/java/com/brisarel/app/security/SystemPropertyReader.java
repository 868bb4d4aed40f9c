/*
 * Reads Android system properties through reflection on the android.os.SystemProperties class. The
 * static block resolves the accessor methods once, at class load. If that lookup fails the fields
 * stay null, and each getter then returns the caller's default because the resulting invoke
 * failure is caught.
 */
package com.brisarel.app.security;

import java.lang.reflect.Method;

public class SystemPropertyReader {
    public static Method getMethod;
    public static Method getIntMethod;
    public static Method getLongMethod;
    public static Method getBooleanMethod;

    static {
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            getMethod = clz.getDeclaredMethod("get", String.class, String.class);
            getMethod.setAccessible(true);
            getIntMethod = clz.getDeclaredMethod("getInt", String.class, int.class);
            getIntMethod.setAccessible(true);
            getLongMethod = clz.getDeclaredMethod("getLong", String.class, long.class);
            getLongMethod.setAccessible(true);
            getBooleanMethod = clz.getDeclaredMethod("getBoolean", String.class, boolean.class);
            getBooleanMethod.setAccessible(true);
        } catch (Throwable ignored) {
        }
    }

    public static String getProperty(String key, String def) {
        try {
            return (String) getMethod.invoke(null, key, def);
        } catch (Throwable ignored) {
            return def;
        }
    }

    public static boolean getBooleanProperty(String key, boolean def) {
        try {
            // A null or failing invoke, including unboxing a null result, falls back to def.
            return (Boolean) getBooleanMethod.invoke(null, key, def);
        } catch (Throwable ignored) {
            return def;
        }
    }
}
