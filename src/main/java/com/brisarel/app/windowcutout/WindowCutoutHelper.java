/*
 * Writes the given mode into a window's layoutInDisplayCutoutMode field.
 */
package com.brisarel.app.windowcutout;

import android.view.WindowManager;

public final class WindowCutoutHelper {

    public static void setCutoutMode(WindowManager.LayoutParams lp, int mode) {
        lp.layoutInDisplayCutoutMode = mode;
    }
}
