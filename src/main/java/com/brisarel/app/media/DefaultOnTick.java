/*
 * No-op callback of the same long-taking shape, used by LottieAnimHelper's defaults helper as the
 * time-reached callback when mask bit 4 is set; a non-Number argument fails the cast.
 */
package com.brisarel.app.media;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Default no-op `onTimeReached` callback. */
public final class DefaultOnTick extends Lambda implements Function1 {

    public static final DefaultOnTick instance = new DefaultOnTick();

    public DefaultOnTick() {
        super(1);
    }

    public final void invoke(long it) {
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).longValue());
        return Unit.INSTANCE;
    }
}
