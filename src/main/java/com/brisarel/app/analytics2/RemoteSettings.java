/*
 * Typed lookups over a settings map that SettingsSupplier fetches on first access and the Lazy
 * then caches. Each getter turns the stored value into a string first, so a missing key gives
 * false, 0 or "".
 */
package com.brisarel.app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.text.StringDecoder;

import java.util.Map;

public final class RemoteSettings {
    public static final Lazy settingsLazy = LazyKt.lazy(SettingsSupplier.INSTANCE);

    @SuppressWarnings("unchecked")
    public static final Map<String, Object> getSettings() {
        return (Map<String, Object>) settingsLazy.getValue();
    }

    public static final boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object it = getSettings().get(key);
        // parseBoolean returns false for null and for any text other than "true" in any letter
        // case.
        return Boolean.parseBoolean(it != null ? it.toString() : null);
    }

    public static final long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object it = getSettings().get(key);
        // A present value that is not a whole number, such as "1.5" or "", makes parseLong throw
        // NumberFormatException.
        return it != null ? Long.parseLong(it.toString()) : 0L;
    }

    public static final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object it = getSettings().get(key);
        String json = it != null ? it.toString() : null;
        // Missing keys and values whose toString is null both come back as "", never null.
        return json == null ? "" : json;
    }
}
