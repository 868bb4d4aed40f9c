package com.brisarel.app.settings;

import android.content.res.Configuration;

import com.blankj.utilcode.util.Utils;

/** The system's dark theme setting. */
public final class ThemeSettings {
    private ThemeSettings() {
    }

    public static boolean isNightMode() {
        int uiMode = Utils.getApp().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
