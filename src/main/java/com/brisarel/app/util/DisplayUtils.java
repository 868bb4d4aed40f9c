package com.brisarel.app.util;

import android.content.res.Resources;

/** Density-independent sizes in pixels. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
