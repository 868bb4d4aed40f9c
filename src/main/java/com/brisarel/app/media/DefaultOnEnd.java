package com.brisarel.app.media;

import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.kotlin.Unit;

/** Default no-op `onAnimationStart` callback. */
public final class DefaultOnEnd extends Lambda implements Function0<Unit> {

    public static final DefaultOnEnd instance = new DefaultOnEnd();

    public DefaultOnEnd() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.a;
    }
}
