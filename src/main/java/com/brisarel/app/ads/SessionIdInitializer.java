/*
 * Produces each AdImpression's lazy session id: one shared zero-argument function whose invoke
 * calls TokenUtil.randomTimestampToken() every time it runs.
 */
package com.brisarel.app.ads;

import com.brisarel.app.analytics3.TokenUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionIdInitializer extends Lambda<String> implements Function0<String> {
    public static final SessionIdInitializer instance = new SessionIdInitializer();

    public SessionIdInitializer() {
        super(0);
    }

    @Override
    public final String invoke() {
        return TokenUtil.randomTimestampToken();
    }
}
