package com.brisarel.app.analytics3;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class TokenFacade {

    public static final String resolve(String input) {
        Intrinsics.checkNotNullParameter(input, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return KeywordMatcher.resolve(input);
    }

    public static final boolean isEnabled() {
        return KeywordMatcher.isMatch(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
