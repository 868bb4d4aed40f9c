/*
 * Static helpers over one private SharedPreferences file. The typed put methods write one key and
 * commit before returning, and the get methods return the stored value or the caller's default.
 * The region helpers build on these by storing Region as an int under client_region, so putRegion
 * and getRegion must use the same mapping.
 */
package com.brisarel.app.scan;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
    private static final java.lang.String PREF_NAME = "trustlook_cloudscan_sdk_shared_pref";

    public static void putRegion(Context context, Region region) {
        // CHN maps to 1 and the enum's third constant maps to 2; INTL or null falls through to 0,
        // which getRegion reads back as INTL.
        int intRegion = 0;

        if (Region.CHN == region) {
            intRegion = 1;
        } else if (Region.BAIDU == region) {
            intRegion = 2;
        }

        putInt(context, "client_region", intRegion);
    }

    /**
     * defaultValue is used only when nothing is stored. Any value read other than 1 or 2 gives
     * INTL, e.g. a default of 5 returns INTL.
     */
    public static Region getRegion(Context context, int defaultValue) {
        int intRegion = getInt2(context, "client_region", defaultValue);
        Region region = Region.INTL;

        if (1 == intRegion) {
            region = Region.CHN;
        } else if (2 == intRegion) {
            region = Region.BAIDU;
        }

        return region;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes to storage before returning, unlike apply; its boolean result is not
        // checked.
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        boolean value = settings.getBoolean(key, defaultValue);
        return value;
    }

    public static int getInt2(Context context, String key, int defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // SharedPreferences throws ClassCastException if the key holds another type, e.g. a long
        // written by putLong under the same key.
        int value = settings.getInt(key, defaultValue);
        return value;
    }


    public static long getLong2(Context context, String key, long defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        long value = settings.getLong(key, defaultValue);
        return value;
    }

    public static String getString2(Context context, String key, String defaultValue) {
        SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent; null is accepted as the default.
        return settings.getString(key, defaultValue);
    }
}
