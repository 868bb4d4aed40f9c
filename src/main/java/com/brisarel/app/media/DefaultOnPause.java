/*
 * One-argument callback that unboxes its Number argument to a long and ignores it; its shared
 * instance is the end callback in LottieAnimHelper's defaults helper when mask bit 16 is set.
 */
package com.brisarel.app.media;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Default no-op `onAnimationEnd` callback. */
public final class DefaultOnPause extends Lambda implements Function1 {

    public static final DefaultOnPause instance = new DefaultOnPause();

    public DefaultOnPause() {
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
