/*
 * Immutable pair of strings for one tracked event: AdjustTracker sends token as the plain event
 * and secret as the revenue event.
 */
package com.brisarel.app.tracking;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class EventCredentials {
    public final String secret;
    public final String token;

    /**
     * Arguments come in the order token, then secret. Both are null-checked, so an instance always
     * holds two non-null strings, though empty strings are accepted.
     */
    public EventCredentials(String token, String secret) {
        Intrinsics.checkNotNullParameter(token, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(secret, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.token = token;
        this.secret = secret;
    }

    public final String getSecret() {
        return secret;
    }

    public final String getToken() {
        return this.token;
    }
}
