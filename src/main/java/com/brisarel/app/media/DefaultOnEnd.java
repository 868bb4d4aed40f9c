/*
 * Zero-argument callback that does nothing and returns Unit; LottieAnimHelper's defaults helper
 * passes its shared instance as the start callback when mask bit 8 is set.
 */
package com.brisarel.app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Default no-op `onAnimationStart` callback. */
public final class DefaultOnEnd extends Lambda<Unit> implements Function0<Unit> {

    public static final DefaultOnEnd instance = new DefaultOnEnd();

    public DefaultOnEnd() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
