package com.brisarel.app.anim;

import android.view.View;

/** Entry animations of list rows. */
public final class AnimUtils {
    private AnimUtils() {
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public static void animateIn$default(View view, float fromAlpha, long duration, int defaultsMask, Object unused) {
        animateIn(view, (defaultsMask & 1) != 0 ? 0.0f : fromAlpha, (defaultsMask & 2) != 0 ? 300L : duration);
    }

    /** Fades [view] in from [fromAlpha] to fully opaque over [duration] milliseconds. */
    public static final void animateIn(View view, float fromAlpha, long duration) {
        view.setAlpha(fromAlpha);
        view.animate().alpha(1.0f).setDuration(duration).start();
    }
}
