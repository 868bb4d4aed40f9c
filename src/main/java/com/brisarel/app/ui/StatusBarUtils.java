package com.brisarel.app.ui;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

/** The system status bar. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Height of the status bar in pixels, 0 when the system does not say. */
    public static int statusBarHeight(Fragment fragment) {
        Resources resources = fragment.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
