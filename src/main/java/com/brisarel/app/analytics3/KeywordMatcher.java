/*
 * Decides whether a text, after translation, fully matches one of two case-insensitive patterns.
 * isMatch calls resolve, which maps the input through lookupKey (an override taken from AdSdk
 * extras) and then through the shared dictionary. Until setDictionary has run, every input
 * resolves to the empty string.
 */
package com.brisarel.app.analytics3;

import com.brisarel.app.ads.AdSdk;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

import java.util.Map;
import java.util.regex.Pattern;

public final class KeywordMatcher {
    public static Map<String, ? extends Object> dictionary = null;
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE, and both patterns are applied with matches(), so the
     * whole resolved string must match.
     */
    public static final Pattern primaryPattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
    public static final Pattern fallbackPattern;
    
    static {
        fallbackPattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
    }
    
    public static final Map<String, Object> getDictionary() {
        return (Map<String, Object>)KeywordMatcher.dictionary;
    }
    
    /**
     * The fallback pattern is tried only when the primary one fails.
     */
    public static final boolean isMatch(final String text) {
        Intrinsics.checkNotNullParameter(text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String resolved = resolve(text);
        if (KeywordMatcher.primaryPattern.matcher(resolved).matches()) {
            return true;
        }
        return KeywordMatcher.fallbackPattern.matcher(resolved).matches();
    }

    /**
     * A null dictionary, a missing key or a null value all yield the empty string; otherwise the
     * value's toString is returned.
     */
    public static final String resolve(final String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final Map<String, ? extends Object> map = KeywordMatcher.dictionary;
        if (map != null) {
            final Object value = map.get(lookupKey(key));
            if (value != null) {
                final String text = value.toString();
                if (text != null) {
                    return text;
                }
            }
        }
        return "";
    }
    
    /**
     * An extras entry replaces the key only when it is non-empty; for example, with extras {"a" →
     * ""}, lookupKey("a") returns "a".
     */
    public static final String lookupKey(final String key) {
        final Map<String, String> extras = AdSdk.getExtras();
        String mapped;
        if (extras != null) {
            mapped = extras.get(key);
        }
        else {
            mapped = null;
        }
        if (mapped == null || mapped.length() == 0) {
            return key;
        }
        return mapped;
    }
    
    /**
     * Stores the caller's map itself rather than a copy, so later changes to that map affect
     * resolve.
     */
    public static final void setDictionary(final Map<String, ? extends Object> dictionary) {
        Intrinsics.checkNotNullParameter((Object)dictionary, StringDecoder.decode(new byte[]{}, new byte[]{}));
        KeywordMatcher.dictionary = dictionary;
    }
}
