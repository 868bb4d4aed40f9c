/*
 * A static wrapper over the default MMKV instance that stores booleans, ints, longs and strings by
 * key. init must run first, because every other method calls MMKV.defaultMMKV(), which needs
 * MMKV.initialize; init takes the application context from Utils.getApp. Getters come in two
 * forms: one takes an explicit default for absent keys, and the single-argument form falls back to
 * MMKV's own defaults and null-checks the key.
 */
package com.brisarel.app.prefs;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

public final class Preferences {
    public static final void init() {
        MMKV.initialize(Utils.getApp());
    }

    public static final boolean contains(final String key) {
        return MMKV.defaultMMKV().containsKey(key);
    }

    /**
     * An alias of contains; it reports whether the key exists, not whether the stored value is
     * non-empty.
     */
    public static final boolean hasValue(final String key) {
        return contains(key);
    }

    /**
     * Returns defaultValue when the key is absent; unlike the single-argument form, this one does
     * not null-check key.
     */
    public static final boolean getBoolean(final String key, final boolean defaultValue) {
        return MMKV.defaultMMKV().decodeBool(key, defaultValue);
    }

    public static final int getInt(final String key, final int defaultValue) {
        return MMKV.defaultMMKV().decodeInt(key, defaultValue);
    }

    public static final long getLongWithDefault(final String key, final long defaultValue) {
        return MMKV.defaultMMKV().decodeLong(key, defaultValue);
    }

    public static final void putString(final String key, final String value) {
        MMKV.defaultMMKV().encode(key, value);
    }

    /**
     * An alias of putString; both write through encode on the default instance.
     */
    public static final void put(final String key, final String value) {
        putString(key, value);
    }

    /**
     * Without a caller default, an absent key yields MMKV's built-in default, which is false here.
     */
    public static final boolean getBoolean(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return MMKV.defaultMMKV().decodeBool(key);
    }
    
    public static final int getInt(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return MMKV.defaultMMKV().decodeInt(key);
    }
    
    public static final long getLong(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return MMKV.defaultMMKV().decodeLong(key);
    }
    
    public static final String getString(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An absent key yields MMKV's default for strings rather than an empty string.
        return MMKV.defaultMMKV().decodeString(key);
    }
    
    public static final void putBoolean(final String key, final boolean value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV.defaultMMKV().encode(key, value);
    }
    
    public static final void putInt(final String key, final int value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV.defaultMMKV().encode(key, value);
    }
    
    public static final void putLong(final String key, final long value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV.defaultMMKV().encode(key, value);
    }
}
