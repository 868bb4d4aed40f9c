package com.brisarel.app.analytics3;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.tencent.mmkv.MMKV;

public final class MmkvStore {
    public static final boolean getBoolean(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return MMKV.l().c(key);
    }
    
    public static final int getInt(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return MMKV.l().e(key);
    }
    
    public static final long getLong(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return MMKV.l().g(key);
    }
    
    public static final String getString(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return MMKV.l().i(key);
    }
    
    public static final void putBoolean(final String key, final boolean value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV.l().t(key, value);
    }
    
    public static final void putInt(final String key, final int value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV.l().p(key, value);
    }
    
    public static final void putLong(final String key, final long value) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV.l().q(key, value);
    }
}
