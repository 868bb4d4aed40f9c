package com.brisarel.app.navigation;

import android.content.res.Resources;

/** Density conversion. */
public final class DpUtils {
    private DpUtils() {
    }

    /** [dp] density-independent pixels in pixels of this screen, rounded. */
    public static final int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
