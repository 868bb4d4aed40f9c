/*
 * Lazy initializer that decodes a string with StringDecoder and compiles it case-insensitively
 * through PatternRegistry.compile; PatternRegistry.PATTERN_EIGHT holds the result.
 */
package com.brisarel.app.patterns;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

import java.util.regex.Pattern;

public final class PatternFactoryI extends Lambda<Pattern> implements Function0<Pattern> {
    public static final PatternFactoryI INSTANCE = new PatternFactoryI();

    public PatternFactoryI() {
        super(0);
    }

    @Override
    public final Pattern invoke() {
        return PatternRegistry.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
