package com.brisarel.app.context;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The application context for code that has none at hand. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return Utils.getApp().getApplicationContext();
    }

    public static Context get() {
        return getContext();
    }
}
